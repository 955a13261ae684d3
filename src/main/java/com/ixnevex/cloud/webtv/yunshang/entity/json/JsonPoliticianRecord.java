package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianRecordBean;

import java.util.List;

/**
 * A leader's resume entries. A code and the list.
 */
public class JsonPoliticianRecord {
    private int code;
    private String message;
    private List<PoliticianRecordBean> data;

    public int getCode() {
        return code;
    }

    public List<PoliticianRecordBean> getData() {
        return data;
    }
}
