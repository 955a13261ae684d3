package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;

import java.util.List;

/**
 * The answer of a page of a campaign's players.
 */
public class JsonPlayerList {
    private int code;
    private String message;
    private List<PlayerVOBean> data;

    public int getCode() {
        return code;
    }

    public List<PlayerVOBean> getData() {
        return data;
    }
}
