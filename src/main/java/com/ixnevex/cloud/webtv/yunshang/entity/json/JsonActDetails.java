/*
 * Wraps one campaign's detail as an ActDetailsBean next to the status code; getData returns null
 * when nothing has set it.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.ActDetailsBean;

/**
 * The answer of a campaign's detail page.
 */
public class JsonActDetails {
    private int code;
    private String message;
    private ActDetailsBean data;

    public int getCode() {
        return code;
    }

    public ActDetailsBean getData() {
        return data;
    }
}
