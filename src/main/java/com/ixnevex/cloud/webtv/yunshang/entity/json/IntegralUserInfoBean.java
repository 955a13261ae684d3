package com.ixnevex.cloud.webtv.yunshang.entity.json;

/**
 * The coin service's answer about the logged-in user: gold coins, cash and the user's own invite
 * code.
 */
public class IntegralUserInfoBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int coin;
        private String money;
        private String code;

        public int getCoin() {
            return coin;
        }

        public String getMoney() {
            return money;
        }

        public String getCode() {
            return code;
        }
    }
}
