package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

/**
 * One invoice entered in the luck draw: the draw it joined, the invoice's code, number and date,
 * and the prize it won (empty while none). The tickets screen gets a page of them in a Bundle.
 */
public class LuckDrawInfoBean implements Serializable {
    private int id;
    private String activity;
    private String receiptCode;
    private String receiptCodeNum;
    /** Milliseconds. */
    private long receiptDate;
    private String prize;

    public int getId() {
        return id;
    }

    public String getActivity() {
        return activity;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getReceiptCodeNum() {
        return receiptCodeNum;
    }

    public long getReceiptDate() {
        return receiptDate;
    }

    public String getPrize() {
        return prize;
    }
}
