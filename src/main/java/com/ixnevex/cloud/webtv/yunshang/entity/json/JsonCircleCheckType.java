package com.ixnevex.cloud.webtv.yunshang.entity.json;

/**
 * The circle's site settings: mode 1 when new posts wait for review, 0 when they show at once.
 */
public class JsonCircleCheckType {
    private int code;
    private String message;
    private Site data;

    public int getCode() {
        return code;
    }

    public Site getData() {
        return data;
    }

    public static class Site {
        private int mode;

        public int getMode() {
            return mode;
        }
    }
}
