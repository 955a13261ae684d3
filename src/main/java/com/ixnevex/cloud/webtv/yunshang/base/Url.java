/*
 * Only compile-time String constants, which Java copies into the classes that read them, so a
 * changed value takes effect only once those classes are recompiled.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

/**
 * Addresses the models share.
 */
public class Url {
    /** The channel header the coupon service expects. */
    public static final String CHANNEL_TAG = "chaotian";
    public static final String ALBUM_SHOP_LIST = "http://couponapi.example/album/shopList";

    /**
     * The four luckDraw entries share one host and path prefix.
     */
    public static final String LUCK_DRAW_PHASE = "http://conf.example/App_Config/luckDraw/phase";
    public static final String LUCK_DRAW_ADD = "http://conf.example/App_Config/luckDraw/add";
    public static final String QUERY_LUCK_DRAW_INFO = "http://conf.example/App_Config/luckDraw/info";
    public static final String QUERY_LUCK_DRAW_TICKETS = "http://conf.example/App_Config/luckDraw/tickets";
}
