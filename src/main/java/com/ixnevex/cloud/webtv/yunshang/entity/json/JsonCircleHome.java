package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

/**
 * The circle's posts, a page of the moments or of the friends' moments.
 */
public class JsonCircleHome {
    private int code;
    private String message;
    private List<CircleHomeBean> data;

    public int getCode() {
        return code;
    }

    public List<CircleHomeBean> getData() {
        return data;
    }
}
