/*
 * Carries one page of a campaign's comments as a status code and a list of Comment items. No
 * setters exist, so data stays null until it is filled from outside.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.util.List;

/**
 * The answer of a page of a campaign's comments.
 */
public class JsonActComment {
    private int code;
    private String message;
    private List<Comment> data;

    public int getCode() {
        return code;
    }

    public List<Comment> getData() {
        return data;
    }

    /**
     * Only the nickname, text and time are readable; id has no getter.
     */
    public static class Comment {
        private int id;
        private String nickName;
        private String content;
        private String time;

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
