/*
 * Wraps one PlayerVOBean, the same type the player list holds, with its status code; data may be
 * null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;

/**
 * The answer of a player's detail.
 */
public class JsonPlayer {
    private int code;
    private String message;
    private PlayerVOBean data;

    public int getCode() {
        return code;
    }

    public PlayerVOBean getData() {
        return data;
    }
}
