package com.ixnevex.cloud.webtv.yunshang.entity.json;

/**
 * The answer to a new circle post: the new post's id.
 */
public class JsonCircleAdd {
    private int code;
    private String message;
    private Topic data;

    public int getCode() {
        return code;
    }

    public Topic getData() {
        return data;
    }

    public static class Topic {
        private int topicId;

        public int getTopicId() {
            return topicId;
        }
    }
}
