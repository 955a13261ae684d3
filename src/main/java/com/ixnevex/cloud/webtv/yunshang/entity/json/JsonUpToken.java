package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

/**
 * The upload token for a new circle post's pictures or video.
 */
public class JsonUpToken {
    private int code;
    private String message;
    private UpTokenBean data;

    public int getCode() {
        return code;
    }

    public UpTokenBean getData() {
        return data;
    }
}
