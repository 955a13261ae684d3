/*
 * Connects the home screen to HomeModel: getConfig starts the model's request, and the model calls
 * back setConfig or setConfigError, which go straight on to the view. The model is created in the
 * constructor and given this presenter.
 */
package com.ixnevex.cloud.webtv.yunshang.home;

import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;

/**
 * Relays the app configuration from the model to the home screen.
 */
public class HomePresenter implements HomeContract.HomePresenter {
    private HomeContract.HomeView mView;
    private HomeModel mModel;

    HomePresenter(HomeContract.HomeView view) {
        mView = view;
        mModel = new HomeModel(this);
    }

    @Override
    public void getConfig() {
        mModel.getConfig();
    }

    @Override
    public void setConfig(AppConfigBean bean) {
        mView.initView(bean);
    }

    @Override
    public void setConfigError() {
        mView.setConfigError();
    }
}
