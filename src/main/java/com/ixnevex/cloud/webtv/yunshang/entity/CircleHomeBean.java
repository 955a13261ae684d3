package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One post of the circle (the app's community), carried by the circle events; its tags are the
 * ones a new post may be filed under.
 */
public class CircleHomeBean {

    /**
     * One tag of the circle, as the tag list offers it to a new post.
     */
    public static class TagList {
    }
}
