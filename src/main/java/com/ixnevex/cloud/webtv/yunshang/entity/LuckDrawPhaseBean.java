package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * The luck draw's current phase: its name, and whether an invoice must name its business.
 */
public class LuckDrawPhaseBean {
    private int id;
    private String name;
    private boolean needBusiness;

    public String getName() {
        return name;
    }

    public boolean isNeedBusiness() {
        return needBusiness;
    }
}
