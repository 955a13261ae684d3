/*
 * Holds one article's text, metadata, cover and video address as read-only strings. No setter or
 * constructor assigns them, so each stays null unless filled from outside the class.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One article of the province and county news (JL news) detail screen.
 */
public class JLNewDetailBean {
    private String id;
    private String title;
    private String publishTime;
    /**
     * A String, unlike NormalNewsBean's int hitCount, so callers wanting a number must parse it.
     */
    private String hitCount;
    private String source;
    private String summary;
    private String content;
    private String logo;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getHitCount() {
        return hitCount;
    }

    public String getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
