package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/**
 * The coin service's answer holding a further page of coin records.
 */
public class MoreMoneyClass {
    private int code;
    private String message;
    private List<WallerBean.ExchangeListBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<WallerBean.ExchangeListBean> getData() {
        return data;
    }
}
