/*
 * Wraps the home page's HomeBean with a status code; getData stays null until something fills it.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.HomeBean;

/**
 * The home page's sections.
 */
public class JsonHome {
    private int code;
    private String message;
    private HomeBean data;

    public int getCode() {
        return code;
    }

    public HomeBean getData() {
        return data;
    }
}
