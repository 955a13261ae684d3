package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.widget.ImageView;

import java.util.List;

/**
 * MVP contract of the circle shield setting: the users the logged-in user has shielded, each
 * shielded again or released through the button (userImg) of its row.
 */
public interface CircleShieldContract {
    interface CircleShieldView {
        void setList(List<?> data);

        void setNetError(String msg);

        void setError(String msg);

        void blockSuccess(String msg, ImageView userImg);

        void unBlockSuccess(String msg, ImageView userImg);

        void showMessage(String msg);
    }

    interface CircleShieldPresenter {
        void getShieldList();

        void doBlock(String virtualUserCode, ImageView userImg);

        void undoBlock(String virtualUserCode, ImageView userImg);
    }

    interface CircleShieldModel {
        void getShieldList();

        void doBlock(String virtualUserCode, ImageView userImg);

        void undoBlock(String virtualUserCode, ImageView userImg);
    }
}
