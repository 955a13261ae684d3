/*
 * Holds the invited friends as a status code, a message and a list of Friend items, each with a
 * nickname, head icon and date. Unlike most answers here, its message is readable.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.util.List;

/**
 * The coin service's answer holding the friends who gave the user's invite code.
 */
public class JsonFriends {
    private int code;
    private String message;
    private List<Friend> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Friend> getData() {
        return data;
    }

    /**
     * All three fields are strings, null until filled.
     */
    public static class Friend {
        private String nickName;
        private String headicon;
        private String date;

        public String getNickName() {
            return nickName;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getDate() {
            return date;
        }
    }
}
