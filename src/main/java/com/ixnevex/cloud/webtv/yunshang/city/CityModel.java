/*
 * Requests the city menu group for the configured site name and site id with a GET call, parses
 * the JSON reply into JsonCity, and passes the presenter either the data or a numbered error with
 * a message.
 */
package com.ixnevex.cloud.webtv.yunshang.city;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCity;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CityModel implements CityContract.CityModel {

    private CityPresenter mPresenter;

    public CityModel(CityPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getData() {
        OkHttpUtils
                .get()
                .url("http://conf.example/App_Config/menuGroup/city")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId",String.valueOf(211))
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonCity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is not reported, so cancelling a request does not show
                        // the network error.
                        if (!call.isCanceled()) {
                            mPresenter.setError(0, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonCity response, int id) {
                        // Outcomes map to error codes: 200 passes the data on; a null body or code
                        // 202 gives code 1 (no data); any other code, e.g. 500, gives code 2; a
                        // failed request gives code 0.
                        if (response != null && response.getCode() == 200) {
                            mPresenter.setData(response.getData());
                        } else if (response == null || response.getCode() == 202) {
                            mPresenter.setError(1, "暂无任何数据！");
                        } else {
                            mPresenter.setError(2, "数据加载出错，请重新尝试！");
                        }
                    }
                });
    }
}
