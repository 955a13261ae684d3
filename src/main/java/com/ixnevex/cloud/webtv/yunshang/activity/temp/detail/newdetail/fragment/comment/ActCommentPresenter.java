/*
 * Relays the comments tab between view and model, and makes two decisions of its own. An empty or
 * null comment list becomes the empty state with an invitation to comment. Error code 1 goes to
 * the list's error display, and any other code goes to the send-failure toast.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonActComment;

import java.util.List;

public class ActCommentPresenter implements ActCommentContract.ActCommentPresenter {
    private final ActCommentContract.ActCommentView mView;
    private final ActCommentModel mModel;

    ActCommentPresenter(ActCommentContract.ActCommentView view) {
        mView = view;
        mModel = new ActCommentModel(this);
    }

    @Override
    public void getComments(int actId) {
        mModel.getComments(actId);
    }

    @Override
    public void send(int actId, String userName, String content) {
        mModel.send(actId, userName, content);
    }

    @Override
    public void onComments(List<JsonActComment.Comment> comments) {
        // The null check comes first so isEmpty is never called on null.
        if (comments == null || comments.isEmpty()) {
            mView.onEmpty("暂无评论，快来抢沙发吧！");
        } else {
            mView.onComments(comments);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (code == 1) {
            mView.onError(message);
        } else {
            mView.onSendError(message);
        }
    }

    @Override
    public void onSendSuccess() {
        mView.onSendSuccess();
    }
}
