package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;

import java.util.List;

/**
 * The news gathered for the home page's list, each with its kind and style.
 */
public class JsonGather {
    private int code;
    private String message;
    private List<GlobalNewsBean> data;

    public int getCode() {
        return code;
    }

    public List<GlobalNewsBean> getData() {
        return data;
    }
}
