package com.ixnevex.cloud.webtv.yunshang.base;

/**
 * The server's common answer: a code, a message and a text data.
 */
public class BaseStringBean {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
