/*
 * Wraps the city's media accounts as a list of JLMultiNewsListBean with a status code; the list
 * stays null until filled.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.JLMultiNewsListBean;

import java.util.List;

/**
 * The media accounts of a city.
 */
public class JsonJLMultiNewsList {
    private int code;
    private String message;
    private List<JLMultiNewsListBean> data;

    public int getCode() {
        return code;
    }

    public List<JLMultiNewsListBean> getData() {
        return data;
    }
}
