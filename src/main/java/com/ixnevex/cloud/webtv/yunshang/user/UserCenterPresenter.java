/*
 * Passes the user center screen's requests to a UserCenterModel that it creates with itself as the
 * callback target. It forwards each result from that model to the view unchanged, and the view is
 * fixed by the constructor.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBean;

/**
 * UserCenterPresenter
 */
public class UserCenterPresenter implements UserCenterContract.Presenter {
    private UserCenterContract.UserCenterView mView;
    private UserCenterContract.Model mModel;

    public UserCenterPresenter(UserCenterContract.UserCenterView view) {
        mView = view;
        // Passing this lets the model report back through the four result methods below.
        mModel = new UserCenterModel(this);
    }

    @Override
    public void sendCode(String inviteCode) {
        mModel.sendCode(inviteCode);
    }

    @Override
    public void getIntegral() {
        mModel.getIntegral();
    }

    @Override
    public void sendSuccess(String msg) {
        mView.sendSuccess(msg);
    }

    @Override
    public void sendError(String msg) {
        mView.sendError(msg);
    }

    @Override
    public void integralSuccess(IntegralUserInfoBean integralInfo) {
        mView.integralSuccess(integralInfo);
    }

    @Override
    public void integralError(String msg) {
        mView.integralError(msg);
    }
}
