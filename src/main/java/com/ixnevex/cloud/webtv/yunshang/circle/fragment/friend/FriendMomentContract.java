package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonRecFriends;

import java.util.List;

/**
 * MVP contract of the friends' moments: the recommended users (followed and unfollowed through
 * their follow button), pages of the followed users' posts (lastId "0" for the first) and
 * comments. Error types as in the moments: 0/1 network, 2/3 no data, 4/5 the server's code.
 */
public interface FriendMomentContract {
    interface FriendView {
        void setRecFriends(List<JsonRecFriends.Friend> data);

        void setRecError();

        void setContent(List<CircleHomeBean> data, boolean isLoadMore);

        void setError(int type, String msg);

        void followSuccess(ImageView imageView, int position);

        void followError(String msg, ImageView imageView);

        void unFollowSuccess(ImageView imageView, int position);

        void unFollowError(String msg, ImageView imageView);

        void commentSuccess(int postId, String msg, int type);

        void commentError(String msg);
    }

    interface FriendPresenter {
        void getRecFriends();

        void getContent(String lastId);

        void doFollow(String dstUsername, ImageView imageView, int position);

        void undoFollow(String dstUsername, ImageView imageView, int position);

        void sendComment(String topicId, String content, String dstUsername);
    }

    interface FriendModel {
        void getRecFriends();

        void getContent(String lastId);

        void doFollow(String dstUsername, ImageView imageView, int position);

        void undoFollow(String dstUsername, ImageView imageView, int position);

        void sendComment(String topicId, String content, String dstUsername);
    }
}
