package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

/**
 * The tags (topics) a new circle post may be filed under.
 */
public class JsonCircleTopic {
    private int code;
    private String message;
    private List<CircleHomeBean.TagList> data;

    public int getCode() {
        return code;
    }

    public List<CircleHomeBean.TagList> getData() {
        return data;
    }
}
