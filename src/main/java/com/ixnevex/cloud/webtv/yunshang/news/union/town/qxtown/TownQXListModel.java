/*
 * Fetches the child columns of a section over HTTP with OkHttpUtils and reports the result to the
 * presenter that created this model. The reply is parsed into JsonUnion, and its code and data
 * pick the presenter call: setData for a non-empty list, error type 2 for an empty list or code
 * 202, type 1 for any other code, and type 0 when the request itself fails. For example, code 200
 * with an empty data list gives setError(2, ...).
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class TownQXListModel implements TownQXListContract.TownQXListModel {
    private TownQXListPresenter mPresenter;

    TownQXListModel(TownQXListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getChildColumn(String id) {
        OkHttpUtils.get()
                .url("http://conf.example/App_Config/news/subSection")
                .addParams("siteId", "211")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "0")
                .addParams("setions", id)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled request reports nothing, so the view keeps its current
                        // state.
                        if (!call.isCanceled())
                            mPresenter.setError(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonUnion response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setData(response.getData());
                            } else {
                                mPresenter.setError(2, "暂无任何内容！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError(2, "暂无任何内容！");
                        } else {
                            mPresenter.setError(1, "解析出错，加载失败！");
                        }
                    }
                });
    }
}
