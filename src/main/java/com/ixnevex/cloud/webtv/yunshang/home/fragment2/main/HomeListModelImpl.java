/*
 * Fetches the home screen's configuration, advertising banner and paged news list over HTTP, and
 * reports each outcome to the presenter given at construction. Each request runs asynchronously
 * and answers through a GenericsCallback that turns the JSON into a typed response. The callback
 * then passes the data, or a numeric error type, to the presenter. Non-null config, non-empty ads
 * and the first news page are also written to Hawk storage under fixed keys. The presenter checks
 * the cached config key to decide whether to show a full error screen.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment2.main;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonHomeAdv;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class HomeListModelImpl implements HomeListContract.HomeListModel {

    /**
     * Receives every callback; the presenter that builds this model passes itself, so results go
     * straight back to it.
     */
    private HomeListContract.HomeListModelPresenter presenter;

    public HomeListModelImpl(HomeListContract.HomeListModelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getConfig() {
        // Config request with 15-second connect, read and write timeouts; a transport failure is
        // reported as error type 1.
        OkHttpUtils.get().url("http://conf.example/App_Config/app/home")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", "211")
                .build().connTimeOut(1000 * 15)
                .readTimeOut(1000 * 15)
                .writeTimeOut(1000 * 15)
                .execute(new GenericsCallback<JsonHome>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        presenter.setError(1, "网络异常，请稍后重试！");
                    }

                    @Override
                    public void onResponse(JsonHome response, int id) {
                        // Only non-null data overwrites the cached 'home' entry, and any code
                        // other than 200 is reported as error type 1.
                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                Hawk.put("home", response.getData());
                            }
                            presenter.setConfig(response.getData());
                        } else {
                            presenter.setError(1, "出错啦，请稍后重试！");
                        }
                    }
                });
    }

    @Override
    public void getAdvData() {
        // The ad request uses the library's default timeouts, unlike the other two.
        OkHttpUtils.get().url("http://conf.example/App_Config/adv/getHomeAdv")
                .addParams("siteId", "211")
                .build()
                .execute(new GenericsCallback<JsonHomeAdv>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        presenter.setAdvBanner(false, null);
                    }

                    @Override
                    public void onResponse(JsonHomeAdv response, int id) {
                        if (response.getCode() == 200) {
                            // A failure, a non-200 code and an empty or null list all end the same
                            // way, as no banner with a null list, so the view only has to test the
                            // boolean.
                            if (response.getData() == null || response.getData().size() <= 0) {
                                presenter.setAdvBanner(false, null);
                            } else {
                                // The whole response is cached under 'homeAdv', not just its list.
                                Hawk.put("homeAdv", response);
                                presenter.setAdvBanner(true, response.getData());
                            }
                        } else {
                            presenter.setAdvBanner(false, null);
                        }
                    }
                });
    }

    @Override
    public void getGatherData(final int page, int lastNewsId, String type) {
        // The section id comes from app-wide config values, and the cast requires that it be
        // stored as a String.
        String sectionId = (String)AppContext.getApp().getConValue("sectionId");
        OkHttpUtils.get().url("http://conf.example/App_Config/app/polNews")
                .addParams("siteId", String.valueOf(211))
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("ID", String.valueOf(lastNewsId))
                .addParams("page", String.valueOf(page))
                .addParams("sectionId", sectionId)
                .addParams("type", type)
                .build()
                .connTimeOut(1000 * 15)
                .readTimeOut(1000 * 15)
                .writeTimeOut(1000 * 15)
                .execute(new GenericsCallback<JsonGather>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("error_http", e.toString());
                        // Page 1 failures use type 2 and later pages use type 3, so the presenter
                        // can tell a first load from a load-more. For example, a failure on page 3
                        // reports type 3.
                        if (page > 1) {
                            presenter.setError(3, "网络异常，加载失败！");
                        } else {
                            presenter.setError(2, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonGather response, int id) {
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            // Only page 1 fetched with lastNewsId 0 is cached, so a load from the
                            // top replaces the 'gather' snapshot and later pages never overwrite
                            // it.
                            if (lastNewsId == 0 && page==1) {
                                Hawk.put("gather", response);
                            }
                            // more is true from page 2 onward, which tells the view to append
                            // instead of replace.
                            if (page > 1) {
                                presenter.setGatherNews(response,true);
                            } else {
                                presenter.setGatherNews(response,false);
                            }
                        } else {
                            // A missing list, an empty list and a non-200 code all end as type 5,
                            // which shows the empty state even on later pages.
                            presenter.setError(5, "数据获取失败！");
                        }
                    }
                });
    }
}
