package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * The upload token the circle's publish screen asks for before it sends pictures or a video.
 */
public class UpTokenBean {
}
