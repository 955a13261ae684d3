package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * The rate at which gold coins change into cash, as the user centre is told it. The app reads
 * none of its fields.
 */
public class ExchangerRateBean {
}
