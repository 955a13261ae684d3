package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawPhaseBean;

/**
 * The luck draw's current phase. A code and the data.
 */
public class JsonLuckDrawPhase {
    private int code;
    private String message;
    private LuckDrawPhaseBean data;

    public int getCode() {
        return code;
    }

    public LuckDrawPhaseBean getData() {
        return data;
    }
}
