package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

/**
 * The server's answer holding the child sections of a section.
 */
public class JsonUnion {
    private int code;
    private String message;
    private List<UnionBean> data;

    public int getCode() {
        return code;
    }

    public List<UnionBean> getData() {
        return data;
    }
}
