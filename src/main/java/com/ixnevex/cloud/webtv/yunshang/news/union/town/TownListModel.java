/*
 * Fetches the sub-sections of one section with a GET request and turns the parsed JsonUnion into
 * one presenter call. A 200 code with a non-empty list calls setDatas. A 200 code with a null or
 * empty list, and also code 202, calls setError with code 2. Any other response code calls
 * setError with code 1. A failed call that was not cancelled calls setError with code 0.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class TownListModel implements TownListContract.TownListModel{
    private TownListPresenter mPresenter;

    public TownListModel(TownListPresenter presenter) {
        this.mPresenter = presenter;
    }
    @Override
    public void getDatas(String sectionId) {
        // The application context is the request tag, so requests can be cancelled as a group by
        // that tag.
        OkHttpUtils.get()
                .url("http://conf.town-portal.example/App_Config/news/subSection")
                .addParams("siteId", "211")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "0")
                .addParams("setions", sectionId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call reports nothing, so the view keeps whatever state it
                        // showed before.
                        if (!call.isCanceled()){
                            mPresenter.setError(0,"网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion jsonUnion, int id) {
                        if (jsonUnion.getCode() == 200) {
                            // A 200 reply with a null or empty list is reported the same way as
                            // code 202.
                            if (jsonUnion.getData() != null && jsonUnion.getData().size()>0) {
                                mPresenter.setDatas(jsonUnion.getData());
                            } else {
                                mPresenter.setError(2,"暂无任何内容！");
                            }
                        } else if (jsonUnion.getCode() == 202){
                            mPresenter.setError(2,"暂无任何内容！");
                        } else { //失败
                            // Every other response code is reported as a parse failure.
                            mPresenter.setError(1,"解析出错，加载失败！");
                        }
                    }
                });
    }
}
