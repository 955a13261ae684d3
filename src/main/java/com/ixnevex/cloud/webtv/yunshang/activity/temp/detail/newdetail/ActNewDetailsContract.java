package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail;

import com.ixnevex.cloud.webtv.yunshang.entity.ActDetailsBean;

public interface ActNewDetailsContract {

    interface ActDetailsView {
        /** Code 1: the page failed to load; code 2: an action failed, shown as a toast. */
        void onError(int errorCode, String err);

        void onSuccess(ActDetailsBean actDetailsBean, CharSequence title, ActNewDetailsPresenter.ViewPageAdapter adapter);

        /** The user may not sign up; the code is the sign-up state the input bar shows. */
        void checkError(int code);

        void checkSuccess();

        void collecitonError(String err);

        void collecitonSuccess();
    }

    interface ActDetailsPresenter {
        void getData(int actId, int position);

        void checkSign(int actId);

        /** type "1" collects the campaign, "0" takes it out of the collection. */
        void colleciton(int actId, String type);

        void onSuccess(ActDetailsBean bean);

        void onError(int errorCode, String err);

        void checkResult(int code);

        void collecitonResult(boolean success, String err);
    }

    interface ActDetailsModel {
        void getData(int actId, String userName);

        void checkSign(int actId, String userName);

        void colleciton(int actId, String userName, String type);
    }
}
