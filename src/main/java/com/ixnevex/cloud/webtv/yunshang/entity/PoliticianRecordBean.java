package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One entry of a leader's resume: when the post was taken and what it was.
 */
public class PoliticianRecordBean {
    /** "yyyy-MM-dd HH:mm:ss", as DateUtils.politicianRecordFormat reads it. */
    private String takingTime;
    private String description;

    public String getTakingTime() {
        return takingTime;
    }

    public String getDescription() {
        return description;
    }
}
