/*
 * Carries the coin service's wallet answer: a status code and message next to the WallerBean
 * payload, all read back through getters only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.WallerBean;

/**
 * The coin service's answer holding the user's wallet.
 */
public class JsonWaller {
    private int code;
    private String message;
    private WallerBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WallerBean getData() {
        return data;
    }
}
