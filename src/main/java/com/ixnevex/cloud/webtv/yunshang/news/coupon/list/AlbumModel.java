/*
 * Fetches coupon goods lists from one shop-list endpoint and passes each outcome to the presenter
 * given to the constructor. Three GET queries differ only in tag, sort, paging and category. Each
 * one sends the channel header and the stored "coupon_sex" config value, and is tagged with the
 * shared context. A cancelled call reports nothing. A reply whose body code is not 200 goes to the
 * same error method as a network failure.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon.list;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class AlbumModel implements AlbumContract.AlbumModel {
    /**
     * Receives every result and error. It is set once in the constructor and is the model's only
     * state.
     */
    private final AlbumContract.AlbumPresenter mPresenter;

    AlbumModel(AlbumContract.AlbumPresenter presenter) {
        mPresenter = presenter;
    }


    //获取9.9包邮的图片
    @Override
    public void getGoods99List(String cat) {
        // Always asks for page 1 sorted "new" under the fixed tag, so only the cat argument
        // changes what comes back.
        OkHttpUtils.get().url(Url.ALBUM_SHOP_LIST)
                .addHeader("Channel", Url.CHANNEL_TAG)
                .addParams("tag", "9.9包邮")
                .addParams("page", "1")
                .addParams("sort", "new")
                .addParams("sex", AppContext.getApp().getConValue("coupon_sex").toString())
                .addParams("cat",cat)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonAlbum>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled requests stay silent, so a screen that cancelled its calls is
                        // not sent errors afterwards.
                        if (!call.isCanceled()) {
                            mPresenter.errorGoods99();
                        }
                    }

                    @Override
                    public void onResponse(JsonAlbum response, int id) {
                        // The HTTP call can succeed while the body carries another code. Any code
                        // other than 200 is treated as a failure.
                        if (response.getCode() == 200) {
                            mPresenter.successGoods99(response);
                        } else {
                            mPresenter.errorGoods99();
                        }
                    }
                });

    }


    //获取排行榜图片
    @Override
    public void getRankList(String cat) {
        // Uses the same endpoint as getGoods99List but with the "hot" tag and "hot" sort, again
        // for page 1 only.
        OkHttpUtils.get().url(Url.ALBUM_SHOP_LIST)
                .addHeader("Channel", Url.CHANNEL_TAG)
                .addParams("tag", "hot")
                .addParams("page", "1")
                .addParams("sort", "hot")
                .addParams("sex", AppContext.getApp().getConValue("coupon_sex").toString())
                .addParams("cat",cat)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonAlbum>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            mPresenter.errorRank();
                        }
                    }

                    @Override
                    public void onResponse(JsonAlbum response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.successRank(response);
                        } else {
                            mPresenter.errorRank();
                        }
                    }
                });
    }


    //获取商品列表
    @Override
    public void getAlbumShop(String category, final boolean isTop, int page, final boolean isRefresh) {
        // This is the only paged query. The page number is sent as text (page 3 becomes "3"), the
        // tag comes from category, and no cat parameter is sent.
        OkHttpUtils.get()
                .url(Url.ALBUM_SHOP_LIST)
                .addHeader("Channel", Url.CHANNEL_TAG)
                .addParams("tag",category)
                .addParams("page",""+page)
                .addParams("sort","new")
                .addParams("sex",AppContext.getApp().getConValue("coupon_sex").toString())
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonAlbum>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            // isRefresh is passed back so the presenter can tell a failed refresh
                            // from a failed load of a further page.
                            mPresenter.error(isRefresh);
                        }
                    }

                    @Override
                    public void onResponse(JsonAlbum response, int id) {
                        if (response.getCode() == 200) {
                            // Only the inner list from response.getData().getData() is passed on.
                            // isTop and isRefresh come back unchanged so the presenter knows where
                            // the rows belong.
                            mPresenter.success(response.getData().getData(),isTop,isRefresh);
                        } else {
                            mPresenter.error(isRefresh);
                        }
                    }
                });
    }
}
