package com.ixnevex.cloud.webtv.yunshang.news.coupon.list;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;

import java.util.List;

/**
 * MVP contract of the coupon albums: the 9.9 album and the ranking shown as pictures, and a
 * category's shop list. isTop: the page replaces the list (the first page); isRefresh: the
 * request came from a pull to refresh.
 */
public interface AlbumContract {

    interface AlbumModel {
        void getGoods99List(String cat);

        void getRankList(String cat);

        void getAlbumShop(String category, boolean isTop, int page, boolean isRefresh);
    }

    interface AlbumView {
        void showGoods99(List<JsonAlbum.GoodsBean> goods);

        void hideGoods99();

        void showRank(List<JsonAlbum.GoodsBean> goods);

        void hideRank();

        void showShops(List<JsonAlbum.GoodsBean> goods, boolean isTop, boolean isRefresh);

        void showShopsError(boolean isRefresh);
    }

    interface AlbumPresenter {
        void getGoods99List(String cat);

        void getRankList(String cat);

        void getAlbumShop(String category, boolean isTop, int page, boolean isRefresh);

        void successGoods99(JsonAlbum album);

        void errorGoods99();

        void successRank(JsonAlbum album);

        void errorRank();

        void success(List<JsonAlbum.GoodsBean> goods, boolean isTop, boolean isRefresh);

        void error(boolean isRefresh);
    }
}
