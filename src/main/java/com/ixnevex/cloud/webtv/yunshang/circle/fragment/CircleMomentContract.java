package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

/**
 * MVP contract of the circle's moments: pages of posts (lastTopicId "0" for the first) and
 * comments on them. Error types: 0/1 network, 2/3 no data, 4/5 the server's code; even for a
 * first page, odd for a further one.
 */
public interface CircleMomentContract {
    interface CircleMomentView {
        void setContent(List<CircleHomeBean> data, boolean isLoadMore);

        void setError(int type, String msg);

        void commentSuccess(int postId, String msg, int type);

        void commentError(String msg);
    }

    interface CircleMomentPresenter {
        void getContent(String userName, String lastTopicId);

        void sendComment(String topicId, String content, String dstUsername);
    }

    interface CircleMomentModel {
        void getContent(String userName, String lastTopicId);

        void sendComment(String topicId, String content, String dstUsername);
    }
}
