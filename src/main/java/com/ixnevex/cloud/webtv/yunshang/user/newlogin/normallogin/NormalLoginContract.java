package com.ixnevex.cloud.webtv.yunshang.user.newlogin.normallogin;

import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;

/**
 * Logging in with a phone number and a password.
 */
public interface NormalLoginContract {

    interface NormalLoginView {
        void loginError(String msg);

        void loginSuccess(UserInfoBean data);
    }

    interface NormalLoginPresenterModel {
        /** password is the MD5 of what the user typed. */
        void goLogin(String username, String password);
    }
}
