/*
 * Connects the picture news screen and its model. The activity builds this presenter with itself
 * as the view, and the constructor builds the model with this presenter, so the model's answers
 * come back here. Requests for the detail, the count, collecting and uncollecting go straight to
 * the model. Each answer goes unchanged to the matching view method. The no-argument cancelCollect
 * passes nothing on.
 */
package com.ixnevex.cloud.webtv.yunshang.news.picturenews;

import com.ixnevex.cloud.webtv.yunshang.entity.PictureNewsBean;

/**
 * Passes the screen's requests to the model and the model's answers back to the screen.
 */
public class PictureNewsPresenter implements PictureNewsContract.PictureNewsPresenter {
    private PictureNewsContract.PictureNewsView mView;
    private PictureNewsModel mModel;

    public PictureNewsPresenter(PictureNewsContract.PictureNewsView view) {
        mView = view;
        // mView is set before the model is made, so it is already in place when the model, which
        // holds this presenter, calls back.
        mModel = new PictureNewsModel(this);
    }

    @Override
    public void getDetail(String newsId) {
        mModel.getDetail(newsId);
    }

    @Override
    public void setDetail(PictureNewsBean detail) {
        mView.setDetail(detail);
    }

    @Override
    public void setError(int type, String message) {
        // The type passes through unchanged; the view shows Empty for 2 and Error for any other
        // type.
        mView.setError(type, message);
    }

    @Override
    public void count(String newsId) {
        mModel.count(newsId);
    }

    @Override
    public void collect(String articleId) {
        mModel.collect(articleId);
    }

    @Override
    public void cancelCollect(String articleId) {
        mModel.cancelCollect(articleId);
    }

    @Override
    public void cancelCollect() {
        // A cancelled request tells the screen nothing.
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
    public void cancelCollectSuccess() {
        mView.cancelCollectSuccess();
    }

    @Override
    public void cancelCollectError(String message) {
        mView.cancelCollectError(message);
    }
}
