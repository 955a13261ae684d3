/*
 * Lists the shielded circle users with a status code. Each user is read by username and nickname
 * only, and the list stays null until it is filled.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.util.List;

/**
 * The users the logged-in user has shielded in the circle.
 */
public class JsonCircleShield {
    private int code;
    private String message;
    private List<User> data;

    public int getCode() {
        return code;
    }

    public List<User> getData() {
        return data;
    }

    public static class User {
        private String username;
        private String nickName;

        public String getUsername() {
            return username;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
