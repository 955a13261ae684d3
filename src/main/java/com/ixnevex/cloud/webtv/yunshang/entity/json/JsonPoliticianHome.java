package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianHomeBean;

import java.util.List;

/**
 * The politician home's levels. A code and the list.
 */
public class JsonPoliticianHome {
    private int code;
    private String message;
    private List<PoliticianHomeBean> data;

    public int getCode() {
        return code;
    }

    public List<PoliticianHomeBean> getData() {
        return data;
    }
}
