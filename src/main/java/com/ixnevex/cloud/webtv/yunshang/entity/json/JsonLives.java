package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.LiveRoomBean;

import java.util.List;

/**
 * The live list's answer: one page of rooms.
 */
public class JsonLives {
    private int code;
    private String message;
    private List<LiveRoomBean> data;

    public int getCode() {
        return code;
    }

    public List<LiveRoomBean> getData() {
        return data;
    }
}
