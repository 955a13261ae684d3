package com.ixnevex.cloud.webtv.yunshang.entity.json;

/**
 * An answer whose data is a plain text.
 */
public class JsonString {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }
}
