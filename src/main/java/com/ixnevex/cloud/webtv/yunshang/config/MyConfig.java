package com.ixnevex.cloud.webtv.yunshang.config;

import com.ixnevex.cloud.webtv.yunshang.BuildConfig;

/**
 * Run-time settings: the target a link asked the app to open, and the app's version.
 */
public class MyConfig {
    /** Id and type of the content a link asked to open, pending until home opens it. */
    public static String H5_PID;
    public static String H5_PTYPE;
    public static boolean isLoading;
    public static String version = BuildConfig.VERSION_NAME;
}
