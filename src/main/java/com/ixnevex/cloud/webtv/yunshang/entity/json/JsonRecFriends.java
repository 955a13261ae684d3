/*
 * Holds recommended users with a status code; each Friend gives a username, a nickname and an
 * isFollow number.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.util.List;

/**
 * The users the circle recommends to follow.
 */
public class JsonRecFriends {
    private int code;
    private String message;
    private List<Friend> data;

    public int getCode() {
        return code;
    }

    public List<Friend> getData() {
        return data;
    }

    public static class Friend {
        private String username;
        private String nickName;
        /**
         * An int, not a boolean, so it reads 0 when the answer leaves it out.
         */
        private int isFollow;

        public String getUsername() {
            return username;
        }

        public String getNickName() {
            return nickName;
        }

        public int getIsFollow() {
            return isFollow;
        }
    }
}
