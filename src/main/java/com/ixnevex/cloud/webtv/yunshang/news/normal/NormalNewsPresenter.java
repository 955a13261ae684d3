/*
 * Connects NormalNewsActivity's view interface to NormalNewsModel: request methods call the model
 * and answer methods call the view, each with the same arguments. The constructor makes the model
 * with this presenter, so the model's asynchronous answers come back here before reaching the
 * screen. The one change on the way is that detailError drops its flag. Nothing here holds state
 * besides the two references.
 */
package com.ixnevex.cloud.webtv.yunshang.news.normal;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NormalNewsBean;

import java.util.List;

/**
 * Passes the news detail screen's requests to the model and the model's answers to the screen.
 */
public class NormalNewsPresenter implements NormalNewsContract.NormalPresenter {
    /**
     * Held for the screen's life; every model answer reaches the screen through it.
     */
    private NormalNewsContract.NormalView mView;
    private NormalNewsModel mModel;

    public NormalNewsPresenter(NormalNewsContract.NormalView view) {
        mView = view;
        // The model is made with this, so it has a presenter to answer to from its first request.
        mModel = new NormalNewsModel(this);
    }

    @Override
    public void getDetail(String nid) {
        mModel.getDetail(nid);
    }

    @Override
    public void setDetail(NormalNewsBean detail) {
        mView.setDetail(detail);
    }

    @Override
    public void detailError(int flag, String err) {
        // Only the message reaches the view, so a missing article and a failed load show the same
        // error state there.
        mView.detailError(err);
    }

    @Override
    public void getAdv(String type) {
        mModel.getAdv(type);
    }

    @Override
    public void setAdv(List<AdvHomeBean> topAdvModel) {
        mView.setAdv(topAdvModel);
    }

    @Override
    public void advError() {
        mView.advError();
    }

    @Override
    public void getComment(String nid) {
        mModel.getComment(nid);
    }

    @Override
    public void commentSuccess(List<NormalNewsBean.ArticleComment> commentList) {
        mView.commentSuccess(commentList);
    }

    @Override
    public void commentError(int flag, String err) {
        // Unlike detailError, the flag is kept, because the view picks the empty or error state by
        // it.
        mView.commentError(flag, err);
    }

    @Override
    public void like(String nid) {
        mModel.like(nid);
    }

    @Override
    public void likeSuccess() {
        mView.likeSuccess();
    }

    @Override
    public void likeError(String message) {
        mView.likeError(message);
    }

    @Override
    public void cancelLike(String nid) {
        mModel.cancelLike(nid);
    }

    @Override
    public void cancelLikeSuccess() {
        mView.cancelLikeSuccess();
    }

    @Override
    public void cancelLikeError(String message) {
        mView.cancelLikeError(message);
    }

    @Override
    public void collect(String nid) {
        mModel.collect(nid);
    }

    /**
     * An answer, not a request: it reports a cancelled collect call, while cancelCollect(String)
     * asks the model to uncollect.
     */
    @Override
    public void cancelCollect() {
        mView.cancelCollect();
    }

    @Override
    public void collectSuccess(String message) {
        mView.collectSuccess(message);
    }

    @Override
    public void collectError(String message) {
        mView.collectError(message);
    }

    @Override
    public void cancelCollect(String nid) {
        mModel.cancelCollect(nid);
    }

    @Override
    public void cancelCollectSuccess() {
        mView.cancelCollectSuccess();
    }

    @Override
    public void cancelCollectError(String message) {
        mView.cancelCollectError(message);
    }

    @Override
    public void count(String nid) {
        mModel.count(nid);
    }

    @Override
    public void sendComment(String content, String nid, String userId, String name, String userIcon, String reviewId) {
        mModel.sendComment(content, nid, userId, name, userIcon, reviewId);
    }

    @Override
    public void getCoinFailure(String err) {
        mView.getCoinFailure(err);
    }

    @Override
    public void getCoinSuccess(CoinBean coin) {
        mView.getCoinSuccess(coin);
    }

    @Override
    public void getCoin(String nid) {
        mModel.getCoin(nid);
    }

    @Override
    public void sendSuccess(String message) {
        mView.sendSuccess(message);
    }

    @Override
    public void sendError(String message) {
        mView.sendError(message);
    }
}
