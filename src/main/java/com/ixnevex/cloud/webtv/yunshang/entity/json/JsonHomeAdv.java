package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;

import java.util.List;

/**
 * The adverts of the home page's advert banner.
 */
public class JsonHomeAdv {
    private int code;
    private String message;
    private List<AdvHomeBean> data;

    public int getCode() {
        return code;
    }

    public List<AdvHomeBean> getData() {
        return data;
    }
}
