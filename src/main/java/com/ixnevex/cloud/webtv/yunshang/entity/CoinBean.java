package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * The gold coins an action earned, as the server reports them; the circle and news presenters
 * only pass it on to their views.
 */
public class CoinBean {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
