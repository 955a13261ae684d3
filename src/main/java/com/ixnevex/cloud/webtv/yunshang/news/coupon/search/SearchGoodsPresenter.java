/*
 * Passes a coupon goods search straight to the model and routes the answer back to the view: goods
 * go to showGoods and a failure to showError. Each call carries the isBotton flag that the search
 * started with.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon.search;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;

import java.util.List;

/**
 * Relays the coupon search from the model to the view.
 */
public class SearchGoodsPresenter implements SearGoodsContract.SearchGoodsPresenter {
    private final SearGoodsContract.SearchGoodsView mView;
    private final SearchGoodsModel mModel;

    SearchGoodsPresenter(SearGoodsContract.SearchGoodsView view) {
        mView = view;
        // The model gets this presenter so that its results come back through success and error.
        mModel = new SearchGoodsModel(this);
    }

    @Override
    public void searchGoods(String searchCotent, String page, String sort, boolean isBotton) {
        mModel.searchGoods(searchCotent, page, sort, isBotton);
    }

    @Override
    public void success(List<JsonAlbum.GoodsBean> goods, boolean isBotton) {
        mView.showGoods(goods, isBotton);
    }

    @Override
    public void error(boolean isBotton) {
        mView.showError(isBotton);
    }
}
