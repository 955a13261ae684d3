/*
 * Wraps one JLNewDetailBean with its status code; getData stays null until something outside fills
 * the private field.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.JLNewDetailBean;

/**
 * The JL news detail answer.
 */
public class JsonJLNews {
    private int code;
    private String message;
    private JLNewDetailBean data;

    public int getCode() {
        return code;
    }

    public JLNewDetailBean getData() {
        return data;
    }
}
