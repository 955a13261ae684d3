package com.ixnevex.cloud.webtv.yunshang.news.coupon.search;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;

import java.util.List;

/**
 * MVP contract of the coupon goods search. isBotton: the page was asked for at the bottom of the
 * list (a further page) rather than as the first page.
 */
public interface SearGoodsContract {

    interface SearchGoodsModel {
        void searchGoods(String searchCotent, String page, String sort, boolean isBotton);
    }

    interface SearchGoodsView {
        void showGoods(List<JsonAlbum.GoodsBean> goods, boolean isBotton);

        void showError(boolean isBotton);
    }

    interface SearchGoodsPresenter {
        void searchGoods(String searchCotent, String page, String sort, boolean isBotton);

        void success(List<JsonAlbum.GoodsBean> goods, boolean isBotton);

        void error(boolean isBotton);
    }
}
