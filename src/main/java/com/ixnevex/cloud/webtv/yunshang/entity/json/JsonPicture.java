/*
 * Wraps one PictureNewsBean with its status code; getData stays null until something outside fills
 * it.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PictureNewsBean;

/**
 * The picture news detail answer.
 */
public class JsonPicture {
    private int code;
    private String message;
    private PictureNewsBean data;

    public int getCode() {
        return code;
    }

    public PictureNewsBean getData() {
        return data;
    }
}
