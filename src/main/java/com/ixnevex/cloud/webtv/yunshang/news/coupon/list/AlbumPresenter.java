/*
 * Sits between the view it is given and an AlbumModel it builds with itself as callback. Requests
 * pass straight to the model, and the model's success and error calls become the matching view
 * calls.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon.list;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;

import java.util.List;

/**
 * Relays the coupon albums from the model to the view.
 */
public class AlbumPresenter implements AlbumContract.AlbumPresenter {
    private final AlbumContract.AlbumView mView;
    private final AlbumModel mModel;

    public AlbumPresenter(AlbumContract.AlbumView view) {
        mView = view;
        mModel = new AlbumModel(this);
    }

    @Override
    public void getGoods99List(String cat) {
        mModel.getGoods99List(cat);
    }

    @Override
    public void getRankList(String cat) {
        mModel.getRankList(cat);
    }

    @Override
    public void getAlbumShop(String category, boolean isTop, int page, boolean isRefresh) {
        mModel.getAlbumShop(category, isTop, page, isRefresh);
    }

    @Override
    public void successGoods99(JsonAlbum album) {
        // The goods list sits two getData() levels inside the album answer; a null or empty list
        // makes the view hide the album.
        mView.showGoods99(album.getData().getData());
    }

    @Override
    public void errorGoods99() {
        // A failed album is hidden rather than reported to the user.
        mView.hideGoods99();
    }

    @Override
    public void successRank(JsonAlbum album) {
        mView.showRank(album.getData().getData());
    }

    @Override
    public void errorRank() {
        mView.hideRank();
    }

    @Override
    public void success(List<JsonAlbum.GoodsBean> goods, boolean isTop, boolean isRefresh) {
        mView.showShops(goods, isTop, isRefresh);
    }

    @Override
    public void error(boolean isRefresh) {
        mView.showShopsError(isRefresh);
    }
}
