package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawLiveBean;

import java.util.List;

/**
 * The items of a luck draw menu. A code and the data.
 */
public class JsonLuckDrawLive {
    private int code;
    private String message;
    private List<LuckDrawLiveBean> data;

    public int getCode() {
        return code;
    }

    public List<LuckDrawLiveBean> getData() {
        return data;
    }
}
