package com.ixnevex.cloud.webtv.yunshang.base;

/**
 * The server's common answer: a code, a message and any data.
 */
public class BaseBean {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
