package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One advert of the home page's advert banner, as the server lists it; the home models and the
 * news detail contract only pass it on.
 */
public class AdvHomeBean {
    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
