package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/**
 * The cash service's answer holding a page of the user's withdrawals.
 */
public class FforwarkHistoryClass {
    private int code;
    private String message;
    private List<FrowarkHistoryBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<FrowarkHistoryBean> getData() {
        return data;
    }
}
