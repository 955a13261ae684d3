package com.ixnevex.cloud.webtv.yunshang.config;

/**
 * The channel this build serves.
 */
public class ChannelConfig {
    /** Tag name of the site, sent with the configuration requests. */
    public static final String SITE_NAME = "chaotian";
}
