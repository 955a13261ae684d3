package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One uploaded file of a new circle post: its place among the pictures, its address, and its
 * type (3 the video, 4 the video's cover).
 */
public class UploadBean {
    private int index;
    private String url;
    private int type;

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
