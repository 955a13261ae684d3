package com.ixnevex.cloud.webtv.yunshang.home;

import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;

/**
 * MVP contract of the home screen: the app configuration with its tab menus.
 */
public interface HomeContract {

    interface HomeModel {
        void getConfig();
    }

    interface HomeView {
        void initView(AppConfigBean bean);

        void setConfigError();
    }

    interface HomePresenter {
        void getConfig();

        void setConfig(AppConfigBean bean);

        void setConfigError();
    }
}
