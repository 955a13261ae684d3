package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;

/**
 * The answer to reading an article long enough: the coins it earned.
 */
public class JsonNewsCoin {
    private int code;
    private String message;
    private CoinBean data;

    public int getCode() {
        return code;
    }

    public CoinBean getData() {
        return data;
    }
}
