package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One message of the message lists and the home message popup: its text, picture, read state
 * and the content a tap opens (contentType and contentId, or a link).
 */
public class MessageDetailBean {
    private int id;
    private String title;
    private String content;
    private String image;
    private String createTime;
    private int isRead;
    private int skip;
    private String contentType;
    private int contentId;
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getSkip() {
        return skip;
    }

    public String getContentType() {
        return contentType;
    }

    public int getContentId() {
        return contentId;
    }

    public String getLink() {
        return link;
    }
}
