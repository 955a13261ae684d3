/*
 * Wraps the CoinBean an action earned with a status code; getData is null until something fills
 * it.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;

/**
 * The gold coins an action earned.
 */
public class JsonCoin {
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
