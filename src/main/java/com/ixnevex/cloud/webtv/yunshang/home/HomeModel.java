/*
 * Fetches the app configuration over HTTP with OkHttpUtils, parses it into JsonAppConfig and hands
 * the result to the presenter. A good answer is stored in Hawk under "config", and seven of its
 * values are copied into the app's shared configuration map. Only after that is the presenter
 * given the bean. Network failures and unusable answers both end in setConfigError.
 */
package com.ixnevex.cloud.webtv.yunshang.home;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAppConfig;
import com.orhanobut.hawk.Hawk;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * Loads the app configuration: the home screen's tabs and style, kept in Hawk under "config", and
 * the configuration values the other screens read from AppContext.
 */
public class HomeModel implements HomeContract.HomeModel {
    private HomePresenter mPresenter;

    HomeModel(HomePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getConfig() {
        // The tag name comes from ChannelConfig.SITE_NAME, and the site id is fixed.
        OkHttpUtils.get()
                .url("http://conf.example/App_Config/app/appConfig")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", "211")
                .build()
                .execute(new GenericsCallback<JsonAppConfig>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setConfigError();
                    }

                    @Override
                    public void onResponse(JsonAppConfig response, int id) {
                        // A null body, a code other than 200 or a missing data object are all
                        // handled like a network error, so nothing is stored or copied.
                        if (response == null || response.getCode() != 200 || response.getData() == null) {
                            mPresenter.setConfigError();
                            return;
                        }
                        AppConfigBean bean = response.getData();
                        Hawk.put("config", bean);
                        // These keys are written into the shared map that other screens read
                        // through AppContext before setConfig runs, so whatever the view does on
                        // setConfig already sees them.
                        Map<String, Object> conf = AppContext.getApp().getConfData();
                        conf.put("integralSwitch", bean.getIntegralSwitch());
                        conf.put("otherAdv", bean.getOtherAdv());
                        conf.put("HttpCodeUrl", bean.getHttpCodeUrl());
                        conf.put("sectionId", bean.getSectionId());
                        conf.put("countrysideId", bean.getCountrysideId());
                        conf.put("affairsId", bean.getAffairsId());
                        conf.put("coupon_sex", bean.getCouponSex());
                        mPresenter.setConfig(bean);
                    }
                });
    }
}
