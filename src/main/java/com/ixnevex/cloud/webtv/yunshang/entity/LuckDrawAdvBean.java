package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * An advert of a luck draw: its picture and the draw it opens.
 */
public class LuckDrawAdvBean {
    private int actId;
    private String logo;

    public int getActId() {
        return actId;
    }

    public String getLogo() {
        return logo;
    }
}
