package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One scoop (a reader's report) of the scoop lists, carried by the refreshMessage event.
 */
public class ScoopListBean {
}
