package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One scene of the teletext (全媒体) live list: type "1" is a video live, status 2 live, 3 ended,
 * 6 preview, 7 review.
 */
public class TeleTextBean {
    private int id;
    private String title;
    private String hits;
    private String coverPic;
    private String status;
    private String type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHits() {
        return hits;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
