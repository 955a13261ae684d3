package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One news item of a plain news list (province and county news, section tops, collections). The
 * two styles are not sent by the server: the lists set them from the app's style settings.
 */
public class NewsBean {
    private String ID;
    private String title;
    private String logo;
    private String type;
    private String source;
    private String hitCount;
    private String commentCount;
    private int commonStyle;
    private int videoStyle;

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getHitCount() {
        return hitCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public void setCommonStyle(int commonStyle) {
        this.commonStyle = commonStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }
}
