package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.SectionBean;

import java.util.List;

/**
 * The news sections of a catalog. A code and the list.
 */
public class JsonSection {
    private int code;
    private String message;
    private List<SectionBean> data;

    public int getCode() {
        return code;
    }

    public List<SectionBean> getData() {
        return data;
    }
}
