/*
 * Loads a type list and runs a text search against the configuration server for one site, and
 * reports each result through the presenter's success or error callbacks. Both methods check
 * connectivity first and return early with a fixed message when the device is offline, so no
 * request is sent. The HTTP replies are parsed from JSON into their typed response classes.
 */
package com.ixnevex.cloud.webtv.yunshang.city.bestone;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneItemTypeJson;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneTypeJson;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class BestoneModel implements BestoneContract.BestoneModel {

    private BestoneContract.BestonePresenter presenter;

    public BestoneModel(BestoneContract.BestonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getData() {
        // The connectivity check comes before the request, so when the device is offline the
        // presenter gets a clear message at once rather than a failed request later.
        if (!NetUtil.isNetworkAvalible(AppContext.getApp())) {
            presenter.getDataError("无网络连接，请检查您的网络...");
            return;
        }
        OkHttpUtils
                .get()
                .url("http://conf.example/App_Config/phone/typeList")
                .addParams("siteId",String.valueOf(211))
                .build()
                .execute(new GenericsCallback<BestoneTypeJson>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls stay silent; only real request failures reach the
                        // presenter.
                        if (!call.isCanceled()) {
                            presenter.getDataError("网络繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onResponse(BestoneTypeJson response, int id) {
                        // Only code 200 counts as success; any other code reports the shared
                        // error_str resource text, read through the context held by ContextUtilts.
                        if (response.getCode() == 200){
                            presenter.getDataSuccess(response.getData());
                        }else {
                            presenter.getDataError(ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }

                    }

                });
    }

    @Override
    public void search(final String content) {
        if (!NetUtil.isNetworkAvalible(AppContext.getApp())) {
            presenter.searchError("无网络连接，请检查您的网络...");
            return;
        }

        OkHttpUtils
                .get()
                .url("http://conf.example/App_Config/phone/search")
                .addParams("siteId",String.valueOf(211))
                .addParams("content", content)
                .build()
                .execute(new GenericsCallback<BestoneItemTypeJson>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            presenter.searchError("网络繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onResponse(BestoneItemTypeJson response, int id) {
                        // The same rule applies as for the type list: 200 passes the items on, and
                        // any other code reports error_str.
                        if (response.getCode() == 200){
                            presenter.searchSuccess(response.getData());
                        }else {
                            presenter.searchError(ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }

                });
    }

}
