package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One row of a news list as the item views show it. type is the kind of item ("1" common news,
 * "3" video news, "8" link news...), style the layout its kind is shown in.
 */
public class GlobalNewsBean {
    private String title;
    private String newsId;
    private String logo;
    private int style;
    private String type;
    private int hitCount;
    private String source;
    private boolean hasPicture;
    private String commentCount;
    /** The link a link news ("8") opens. */
    private String url;

    public GlobalNewsBean(String title, String newsId, String logo, int style, String type, int hitCount,
                          String source, boolean hasPicture, String commentCount) {
        this.title = title;
        this.newsId = newsId;
        this.logo = logo;
        this.style = style;
        this.type = type;
        this.hitCount = hitCount;
        this.source = source;
        this.hasPicture = hasPicture;
        this.commentCount = commentCount;
    }

    public String getTitle() {
        return title;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getLogo() {
        return logo;
    }

    public int getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public int getHitCount() {
        return hitCount;
    }

    public String getSource() {
        return source;
    }

    public boolean isHasPicture() {
        return hasPicture;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getUrl() {
        return url;
    }
}
