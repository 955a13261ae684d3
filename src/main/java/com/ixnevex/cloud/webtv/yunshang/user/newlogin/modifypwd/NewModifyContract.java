package com.ixnevex.cloud.webtv.yunshang.user.newlogin.modifypwd;

/**
 * Changing a forgotten password with a captcha sent to the phone.
 */
public interface NewModifyContract {

    interface NewModifyView {
        void getCodeSuccess();

        void getCodeError(String msg);

        void modifySuccess();

        void modifyError(String msg);
    }

    interface NewModifyPresenterModel {
        void getCode(String phone);

        /** password is the MD5 of the new password. */
        void goConfirm(String phone, String password, String code);
    }
}
