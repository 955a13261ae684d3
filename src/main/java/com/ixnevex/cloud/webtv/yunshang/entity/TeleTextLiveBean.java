package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One post of a teletext live; type "1" is a video post with its cover and address.
 */
public class TeleTextLiveBean {
    private String type;
    private String publishtime;
    private String author;
    private String content;
    private String videoCover;
    private String videoUrl;

    public String getType() {
        return type;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
