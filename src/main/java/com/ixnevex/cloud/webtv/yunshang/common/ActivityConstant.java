package com.ixnevex.cloud.webtv.yunshang.common;

/**
 * States of a campaign and of its vote, as the server sends them.
 */
public class ActivityConstant {
    public static final int STATUS_PROCESSING = 1;
    public static final int STATUS_END = 2;

    public static final int VOTE_OFF = 0;
    public static final int VOTE_ON = 1;
    public static final int VOTE_END = 2;
}
