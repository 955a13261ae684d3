/*
 * Holds one campaign's id, name, poster address and time window as read-only values.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One campaign of the activity list tab.
 */
public class ActivityListBean {
    private int id;
    private String actName;
    private String posterUrl;
    /**
     * Both times stay raw strings; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public String getActName() {
        return actName;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
