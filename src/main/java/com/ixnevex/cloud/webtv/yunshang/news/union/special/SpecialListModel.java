/*
 * Loads a single list of items for the given sections and passes either the list or a coded error
 * to the presenter. The request targets the same subSection endpoint as the government detail
 * middle section, but with type "0". The asynchronous callback decides between setDatas and
 * setError.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.special;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SpecialListModel implements SpecialListContract.SpecialModel {

    private SpecialListPresenter mPresenter;

    public SpecialListModel(SpecialListPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getDatas(String sections) {
        // The sections value is sent under the parameter name "setions", matching the government
        // detail request.
        OkHttpUtils
                .get()
                .url("http://config.example/App_Config/news/subSection")
                .addParams("siteId", "211")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "0")
                .addParams("setions", sections)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Cancelled calls are skipped so that cancellation does not show an error.
                        // Any other failure reports kind 0.
                        if (!call.isCanceled()) {
                            mPresenter.setError(0, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion jsonUnion, int i) {
                        // Code 200 with a non-empty list calls setDatas. Code 200 with null or
                        // empty data, and code 202, both report kind 2. Any other code, for
                        // example 404, reports kind 1.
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
