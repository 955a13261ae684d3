/*
 * Fetches a section's government accounts over HTTP and reports the outcome to
 * GovernmentListPresenter. getDatas sends a GET with fixed site and type parameters plus the
 * section id, and parses the body into JsonUnion. It then calls either setDatas with the list or
 * setError with a numeric kind and a message.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class GovernmentListModel implements GovernmentListContract.GovernmentListModel {
    private GovernmentListPresenter mPresenter;

    public GovernmentListModel(GovernmentListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDatas(String sectionId) {
        OkHttpUtils.get()
                .url("http://conf.example/App_Config/news/subSection")
                .addParams("siteId", "211")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "0")
                .addParams("setions", sectionId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled request also reaches onError. Skipping it keeps a cancel
                        // from showing up as a network error.
                        if (!call.isCanceled()) {
                            mPresenter.setError(0, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion jsonUnion, int id) {
                        // Kinds passed to setError are 0 for a failed request, 1 for any code
                        // other than 200 or 202, and 2 for no content. Example: code 200 with an
                        // empty data list and code 202 both give kind 2.
                        if (jsonUnion.getCode() == 200) {
                            if (jsonUnion.getData() != null && jsonUnion.getData().size() > 0) {
                                mPresenter.setDatas(jsonUnion.getData());
                            } else {
                                mPresenter.setError(2, "暂无任何内容！");
                            }
                        } else if (jsonUnion.getCode() == 202) {
                            mPresenter.setError(2, "暂无任何内容！");
                        } else {
                            mPresenter.setError(1, "解析出错，加载失败！");
                        }
                    }
                });
    }
}
