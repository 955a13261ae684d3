package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One media account of a city in the JL multi list, with the address of its micro site.
 */
public class JLMultiNewsListBean {
    private String name;
    private String cover;
    private String mcrosite_url;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getMcrosite_url() {
        return mcrosite_url;
    }
}
