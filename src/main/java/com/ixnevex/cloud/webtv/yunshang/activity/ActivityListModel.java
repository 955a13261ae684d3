/*
 * Fetches the activity list for site 211 over HTTP and reports the outcome to the presenter passed
 * in at construction. getDataList reads the base URL from the config key HttpCodeUrl and sends a
 * GET with method=getActivityList. The inner callback parses the JSON body into ActivityListBean
 * objects with Gson. The anonymous subclass then routes the result: request failures become error
 * code 1, a null list becomes code 0, and any other list goes to setData.
 */
package com.ixnevex.cloud.webtv.yunshang.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ActivityListModel implements ActivityListContract.ActivityListModel {

    private ActivityListPresenter mPresenter;

    ActivityListModel(ActivityListPresenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void getDataList() {
        String url = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        OkHttpUtils.get().url(url)
                .addParams("method", "getActivityList")
                .addParams("SiteID", String.valueOf(211))
                .build()
                .execute(new ActivityListCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError(1, "网络异常，请稍后重试！");
                    }

                    @Override
                    public void onResponse(List<ActivityListBean> response, int id) {
                        // Gson returns null for an empty body, so this catches replies with no
                        // content; an empty JSON array is not null and still reaches setData.
                        if (response == null) {
                            mPresenter.setError(0, "暂无任何活动，敬请期待！");
                        } else {
                            mPresenter.setData(response);
                        }
                    }
                });
    }

    private abstract class ActivityListCallBack extends Callback<List<ActivityListBean>> {

        @Override
        public List<ActivityListBean> parseNetworkResponse(Response response, int id) throws Exception {
            String body = response.body().string();
            // The anonymous TypeToken subclass keeps the generic element type, which a plain
            // List.class would lose.
            Type type = new TypeToken<ArrayList<ActivityListBean>>() {
            }.getType();
            return new Gson().fromJson(body, type);
        }
    }
}
