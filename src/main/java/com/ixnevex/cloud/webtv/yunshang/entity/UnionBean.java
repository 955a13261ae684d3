package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One section of the union pages (a department, a town, a special or one of their child
 * sections). childlevel tells what a town opens: "0" its introduction, "1" its detail, anything
 * else its child sections.
 */
public class UnionBean {
    private String id;
    private String name;
    private String logo;
    private String childlevel;
    private String introduction;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getChildlevel() {
        return childlevel;
    }

    public String getIntroduction() {
        return introduction;
    }
}
