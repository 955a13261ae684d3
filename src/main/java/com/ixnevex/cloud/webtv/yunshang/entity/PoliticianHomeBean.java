package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One level of the politician home (a government body): its id and the name its tab shows.
 */
public class PoliticianHomeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
