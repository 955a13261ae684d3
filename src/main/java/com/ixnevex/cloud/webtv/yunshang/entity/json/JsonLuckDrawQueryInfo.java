package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawInfoBean;

import java.util.List;

/**
 * The invoices found for a phone number, one page. A code and the data.
 */
public class JsonLuckDrawQueryInfo {
    private int code;
    private String message;
    private List<LuckDrawInfoBean> data;

    public int getCode() {
        return code;
    }

    public List<LuckDrawInfoBean> getData() {
        return data;
    }
}
