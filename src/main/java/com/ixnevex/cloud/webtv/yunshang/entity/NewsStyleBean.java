package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * The styles the app's configuration gives one special list position (see "styleBeanList").
 */
public class NewsStyleBean {
    private int commonStyle;
    private int videoStyle;

    public int getCommonStyle() {
        return commonStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }
}
