package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * A page of an album of coupon goods (the 9.9 album, the ranking, a category's shop list).
 */
public class JsonAlbum {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page;
        private List<GoodsBean> data;

        public List<GoodsBean> getData() {
            return data;
        }
    }

    /** One goods with its coupon; the coupon search answers the same goods. */
    public static class GoodsBean implements Serializable {
        private String itemId;
        private String title;
        private String pic;
        private String price;
        private String couponPrice;
        private int sales;

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public int getSales() {
            return sales;
        }
    }
}
