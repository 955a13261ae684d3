/*
 * Wraps one NormalNewsBean with its status code; getData stays null until something outside fills
 * it.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.NormalNewsBean;

/**
 * The normal news detail answer.
 */
public class JsonNormalNews {
    private int code;
    private String message;
    private NormalNewsBean data;

    public int getCode() {
        return code;
    }

    public NormalNewsBean getData() {
        return data;
    }
}
