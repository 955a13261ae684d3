package com.ixnevex.cloud.webtv.yunshang.entity.json;

/**
 * The user service's answer to a login or a password change: the user's name and session token.
 */
public class JsonUser {
    private int code;
    private String message;
    private User data;

    public int getCode() {
        return code;
    }

    public User getData() {
        return data;
    }

    public static class User {
        private String username;
        private String token;

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
        }
    }
}
