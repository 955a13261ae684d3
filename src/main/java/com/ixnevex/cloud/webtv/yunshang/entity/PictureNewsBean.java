package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/**
 * A picture news item: its pictures, each with its caption, and whether the reader collected it.
 */
public class PictureNewsBean {
    private String id;
    private String title;
    private String logo;
    private boolean collected;
    private List<Picture> content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isCollected() {
        return collected;
    }

    public List<Picture> getContent() {
        return content;
    }

    /** One picture and its caption. */
    public static class Picture {
        private String image;
        private String description;

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }
    }
}
