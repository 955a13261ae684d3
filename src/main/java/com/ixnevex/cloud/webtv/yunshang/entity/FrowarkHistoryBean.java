package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One cash withdrawal: the sum, when it was asked for and how far it has got (process 1 to 6).
 */
public class FrowarkHistoryBean {
    private String money;
    private String gmtCreate;
    private int process;

    public String getMoney() {
        return money;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getProcess() {
        return process;
    }
}
