package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One luck draw advert: its picture and the draw activity it opens.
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
