/*
 * Fetches the home-screen configuration, the advertisement banner list and paged news-gather lists
 * over HTTP, and hands each outcome to the presenter given at construction. Each request is
 * asynchronous, and its result arrives only in its callback. Successful data is written to Hawk
 * under "home", "homeAdv" or "gather" before the presenter is told, so the cache is already
 * updated when the presenter reacts. Failures reach the presenter as setError with an integer code
 * and a message, or as setAdvBanner(false, null) for the banner.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHomeAdv;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class HomeFragmentModel implements HomeFragmentContract.HomeFragmentModel {
    /**
     * Set once in the constructor and never cleared here, so every callback calls this presenter
     * even if it arrives late.
     */
    private HomeFragmentPresenter mPresenter;

    public HomeFragmentModel(HomeFragmentPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getConfig() {
        // Connect, read and write timeouts are each 15000 ms here, while getAdvData sets none.
        OkHttpUtils.get()
                .url("https://conf.portal.example/App_Config/app/home")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", "211")
                .build()
                .connTimeOut(15000)
                .readTimeOut(15000)
                .writeTimeOut(15000)
                .execute(new GenericsCallback<JsonHome>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError(1, "网络异常，请稍后重试！");
                    }

                    @Override
                    public void onResponse(JsonHome response, int id) {
                        // Only code 200 counts as success. setConfig is called even with null
                        // data, but the cache is written only for non-null data, so an earlier
                        // cached "home" value survives a null answer.
                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                Hawk.put("home", response.getData());
                            }
                            mPresenter.setConfig(response.getData());
                        } else {
                            mPresenter.setError(1, "更新数据失败，请稍后重试！");
                        }
                    }
                });
    }

    @Override
    public void getAdvData() {
        OkHttpUtils.get()
                .url("https://conf.portal.example/App_Config/adv/getHomeAdv")
                .addParams("siteId", "211")
                .build()
                .execute(new GenericsCallback<JsonHomeAdv>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setAdvBanner(false, null);
                    }

                    @Override
                    public void onResponse(JsonHomeAdv response, int id) {
                        if (response.getCode() == 200) {
                            // A null or empty list deletes the cached "homeAdv" entry, so the
                            // cache never holds an empty banner set.
                            if (response.getData() == null || response.getData().size() <= 0) {
                                Hawk.delete("homeAdv");
                                mPresenter.setAdvBanner(false, null);
                            } else {
                                // Unlike "home", the whole response is cached, not only its data
                                // list.
                                Hawk.put("homeAdv", response);
                                mPresenter.setAdvBanner(true, response.getData());
                            }
                        } else {
                            mPresenter.setAdvBanner(false, null);
                        }
                    }
                });
    }

    @Override
    public void getGatherData(final int page, final int lastNewsId, final String type) {
        // The section ID comes from an app-wide config value; the cast fails with
        // ClassCastException if that value is not a String.
        String section = (String) AppContext.getApp().getConValue("sectionId");
        OkHttpUtils.get()
                .url("https://conf.portal.example/App_Config/app/polNews")
                .addParams("siteId", String.valueOf(211))
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("ID", String.valueOf(lastNewsId))
                .addParams("page", String.valueOf(page))
                .addParams("sectionId", section)
                .addParams("type", type)
                .build()
                .connTimeOut(15000)
                .readTimeOut(15000)
                .writeTimeOut(15000)
                .execute(new GenericsCallback<JsonGather>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error code tells the presenter which load failed: 3 for a page after
                        // the first, 2 for the first page.
                        if (page > 1) {
                            mPresenter.setError(3, "网络异常，加载失败！");
                        } else {
                            mPresenter.setError(2, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonGather response, int id) {
                        // An empty list counts as failure, so running past the last page is
                        // reported as error 5 rather than as an empty result.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            // Only the very first load is cached: page 1 with lastNewsId 0 is
                            // stored, but page 1 with lastNewsId 57 is not.
                            if (lastNewsId == 0 && page == 1) {
                                Hawk.put("gather", response);
                            }
                            // The flag is true only for pages after the first, which lets the
                            // presenter tell a later page from a fresh first page.
                            if (page > 1) {
                                mPresenter.setGatherNews(response, true);
                            } else {
                                mPresenter.setGatherNews(response, false);
                            }
                        } else {
                            mPresenter.setError(5, "数据获取失败！");
                        }
                    }
                });
    }
}
