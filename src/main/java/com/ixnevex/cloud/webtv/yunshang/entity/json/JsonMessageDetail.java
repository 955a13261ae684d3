package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;

import java.util.List;

/**
 * A page of the user's messages of one type.
 */
public class JsonMessageDetail {
    private int code;
    private String message;
    private List<MessageDetailBean> data;

    public int getCode() {
        return code;
    }

    public List<MessageDetailBean> getData() {
        return data;
    }
}
