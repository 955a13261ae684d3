package com.ixnevex.cloud.webtv.yunshang.entity.json;

/**
 * The answer to a new comment: the comment's id.
 */
public class JsonCircleComment {
    private int code;
    private String message;
    private Post data;

    public int getCode() {
        return code;
    }

    public Post getData() {
        return data;
    }

    public static class Post {
        private int postId;

        public int getPostId() {
            return postId;
        }
    }
}
