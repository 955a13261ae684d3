package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.TeleVoteBean;

/**
 * The teletext vote's answer: the vote and its options.
 */
public class TeleVoteJson {
    private int code;
    private String message;
    private TeleVoteBean data;

    public int getCode() {
        return code;
    }

    public TeleVoteBean getData() {
        return data;
    }
}
