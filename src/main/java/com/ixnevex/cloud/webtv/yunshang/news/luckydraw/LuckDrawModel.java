/*
 * Requests the sections of one catalog and type over HTTP and hands the outcome to the presenter
 * given at construction. getSections returns at once. The response callback later reports data, an
 * empty result or an error through that presenter, which routes each to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonSection;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Fetches the news sections of a catalog.
 */
public class LuckDrawModel implements LuckDrawContract.LuckDrawModel {
    private LuckDrawPresenter mPresenter;

    LuckDrawModel(LuckDrawPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getSections(String catalogId, String type) {
        // The site id is fixed, so only catalogId and type change between calls. The reply is
        // parsed into a JsonSection before the callback sees it.
        OkHttpUtils.get().url("http://conf.example/App_Config/news/sections")
                .addParams("siteId", "211")
                .addParams("catalogId", catalogId)
                .addParams("type", type)
                .build()
                .execute(new GenericsCallback<JsonSection>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Error code 0 marks a failed request, which the presenter shows as the
                        // no-network page.
                        mPresenter.setError(0, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonSection response, int id) {
                        // A 200 without sections and a 202 both leave only the draw's own page.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setDatas(response.getData());
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            mPresenter.setEmpty();
                        } else {
                            // Any code other than 200 or 202, for example 500, lands here with
                            // code 1.
                            mPresenter.setError(1, "数据加载出错，请重新尝试！");
                        }
                    }
                });
    }
}
