package com.ixnevex.cloud.webtv.yunshang.entity.json;

import java.util.List;

/**
 * A page of the coupon search: the goods whose title holds the search text, in the sort asked.
 */
public class JsonSearchGoods {
    private int code;
    private String message;
    private List<JsonAlbum.GoodsBean> data;

    public int getCode() {
        return code;
    }

    public List<JsonAlbum.GoodsBean> getData() {
        return data;
    }
}
