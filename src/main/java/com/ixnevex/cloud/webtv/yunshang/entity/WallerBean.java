package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

/**
 * The user's wallet: gold coins and cash, the first page of coin records and the coins of each of
 * the last seven days.
 */
public class WallerBean {
    private int coin;
    private String money;
    private List<ExchangeListBean> exchangeList;
    private List<CoinListBean> coinList;

    public int getCoin() {
        return coin;
    }

    public String getMoney() {
        return money;
    }

    public List<ExchangeListBean> getExchangeList() {
        return exchangeList;
    }

    public List<CoinListBean> getCoinList() {
        return coinList;
    }

    /** One coin record: why (type), how many (negative when spent) and when. */
    public static class ExchangeListBean {
        private int type;
        private int coin;
        private String date;

        public int getType() {
            return type;
        }

        public int getCoin() {
            return coin;
        }

        public String getDate() {
            return date;
        }
    }

    /** The coins of one day (date yyyy-MM-dd). */
    public static class CoinListBean {
        private int coin;
        private String date;

        public int getCoin() {
            return coin;
        }

        public String getDate() {
            return date;
        }
    }
}
