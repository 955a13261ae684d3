package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;

/**
 * Holds the context that requests are tagged with, so they can be cancelled together.
 */
public class ContextUtilts {
    private static final ContextUtilts instance = new ContextUtilts();
    private Context mContext;

    public static ContextUtilts getInstance() {
        return instance;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
}
