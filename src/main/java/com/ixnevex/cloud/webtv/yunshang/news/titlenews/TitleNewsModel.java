/*
 * Sends a fire-and-forget GET that reports one view of a news item, passing the news id, the
 * channel's site name and a fixed site id. The reply is parsed into a JsonString through
 * GenericsCallback. The code only logs whether the body's code was 200, and errors are dropped, so
 * nothing is passed back to the presenter.
 */
package com.ixnevex.cloud.webtv.yunshang.news.titlenews;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonString;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class TitleNewsModel implements TitleNewsContract.TitleNewsModel {

    /**
     * Stored but not called by count.
     */
    private TitleNewsPresenter mPresenter;

    public TitleNewsModel(TitleNewsPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void count(String newsId) {
        // The request is tagged with the app context, the key OkHttpUtils groups requests by for
        // cancellation.
        OkHttpUtils.get().url("http://conf.example/App_Config/news/NewsCount")
                .addParams("newsId", newsId)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", String.valueOf(211))
                .tag(ContextUtilts.getInstance().getmContext())
                .build().execute(new GenericsCallback<JsonString>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                call.isCanceled();
            }

            @Override
            public void onResponse(JsonString response, int id) {
                // The code checked here is the one inside the JSON body, not the HTTP status.
                if (response.getCode() == 200) {
                    Log.i("count", "count success");
                } else {
                    Log.i("count", "count error");
                }
            }
        });

    }
}
