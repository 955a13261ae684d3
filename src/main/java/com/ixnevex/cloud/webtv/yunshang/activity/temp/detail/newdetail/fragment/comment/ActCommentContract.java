/*
 * Shapes the comments tab's round trip. The view asks the presenter to load or send, and the
 * presenter asks the model. The model's answers return to onComments, onError or onSendSuccess,
 * which the presenter turns into the view's list, empty, error and send-result calls.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.comment;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonActComment;

import java.util.List;

public interface ActCommentContract {

    interface ActCommentView {
        void onComments(List<JsonActComment.Comment> comments);

        void onEmpty(String message);

        void onError(String message);

        void onSendSuccess();

        void onSendError(String message);
    }

    interface ActCommentPresenter {
        void getComments(int actId);

        void send(int actId, String userName, String content);

        void onComments(List<JsonActComment.Comment> comments);

        /** Code 1: the comments failed to load; code 2: sending failed. */
        void onError(int code, String message);

        void onSendSuccess();
    }

    interface ActCommentModel {
        void getComments(int actId);

        void send(int actId, String userName, String content);
    }
}
