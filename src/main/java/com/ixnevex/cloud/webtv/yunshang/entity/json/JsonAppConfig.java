/*
 * Wraps the AppConfigBean with its status code; data stays null until something outside fills the
 * private field.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;

/**
 * The server's answer with the app configuration.
 */
public class JsonAppConfig {
    private int code;
    private String message;
    private AppConfigBean data;

    public int getCode() {
        return code;
    }

    public AppConfigBean getData() {
        return data;
    }
}
