/*
 * Passes the moments page's requests to a CircleMomentModel built with this presenter, and passes
 * the model's answers back to the view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

public class CircleMomentPresenter implements CircleMomentContract.CircleMomentPresenter {
    private final CircleMomentContract.CircleMomentView mView;
    /**
     * The model holds this presenter and reports through its four public methods, which are not
     * part of the presenter contract.
     */
    private final CircleMomentModel mModel;

    public CircleMomentPresenter(CircleMomentContract.CircleMomentView view) {
        mView = view;
        mModel = new CircleMomentModel(this);
    }

    @Override
    public void getContent(String userName, String lastTopicId) {
        mModel.getContent(userName, lastTopicId);
    }

    @Override
    public void sendComment(String topicId, String content, String dstUsername) {
        mModel.sendComment(topicId, content, dstUsername);
    }

    /**
     * isLoadMore tells the view whether to append the page or replace the list.
     */
    public void setContent(List<CircleHomeBean> data, boolean isLoadMore) {
        mView.setContent(data, isLoadMore);
    }

    public void setError(int type, String msg) {
        mView.setError(type, msg);
    }

    public void commentSuccess(int postId, String msg, int type) {
        mView.commentSuccess(postId, msg, type);
    }

    public void commentError(String msg) {
        mView.commentError(msg);
    }
}
