/*
 * Connects the friend moments screen to its model: requests from the view (recommended friends,
 * content after a given id, follow, unfollow, sending a comment) pass unchanged to the model. The
 * model's results come back through the public set, success and error methods, which hand them to
 * the view as they are. The constructor builds the model with this presenter as its callback, so
 * each presenter has exactly one model and the model answers only to it. Follow and unfollow
 * requests hand the model an ImageView and a position, and the success callbacks give an ImageView
 * and a position back to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonRecFriends;

import java.util.List;

public class FriendMomentPresenter implements FriendMomentContract.FriendPresenter {
    private final FriendMomentContract.FriendView mView;
    private final FriendMomentModel mModel;

    public FriendMomentPresenter(FriendMomentContract.FriendView view) {
        mView = view;
        // Passing this lets the model report back through setContent, followSuccess and the other
        // callbacks below.
        mModel = new FriendMomentModel(this);
    }

    @Override
    public void getRecFriends() {
        mModel.getRecFriends();
    }

    @Override
    public void getContent(String lastId) {
        mModel.getContent(lastId);
    }

    @Override
    public void doFollow(String dstUsername, ImageView imageView, int position) {
        mModel.doFollow(dstUsername, imageView, position);
    }

    @Override
    public void undoFollow(String dstUsername, ImageView imageView, int position) {
        mModel.undoFollow(dstUsername, imageView, position);
    }

    @Override
    public void sendComment(String topicId, String content, String dstUsername) {
        mModel.sendComment(topicId, content, dstUsername);
    }

    public void setRecFriends(List<JsonRecFriends.Friend> data) {
        mView.setRecFriends(data);
    }

    public void setRecError() {
        mView.setRecError();
    }

    /**
     * The content list and the load-more flag go to the view as given; how a page is merged into
     * the list is decided there.
     */
    public void setContent(List<CircleHomeBean> data, boolean isLoadMore) {
        mView.setContent(data, isLoadMore);
    }

    public void setError(int type, String msg) {
        mView.setError(type, msg);
    }

    public void followSuccess(ImageView imageView, int position) {
        mView.followSuccess(imageView, position);
    }

    /**
     * Failure callbacks carry only the ImageView and a message, no position, so the view gets no
     * row index for a failed follow.
     */
    public void followError(String msg, ImageView imageView) {
        mView.followError(msg, imageView);
    }

    public void unFollowSuccess(ImageView imageView, int position) {
        mView.unFollowSuccess(imageView, position);
    }

    public void unFollowError(String msg, ImageView imageView) {
        mView.unFollowError(msg, imageView);
    }

    public void commentSuccess(int postId, String msg, int type) {
        mView.commentSuccess(postId, msg, type);
    }

    public void commentError(String msg) {
        mView.commentError(msg);
    }
}
