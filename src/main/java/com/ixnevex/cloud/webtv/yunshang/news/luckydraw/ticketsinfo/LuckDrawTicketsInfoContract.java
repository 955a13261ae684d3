/*
 * Declares the three layers of the invoice query: the view, the presenter and the model. The model
 * and the presenter share the same query method, taking a phone number and a cursor. Only the
 * presenter's error callback takes an integer code. The view instead has a separate method for
 * each kind of outcome.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ticketsinfo;

import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawInfoBean;

import java.util.List;

public interface LuckDrawTicketsInfoContract {

    interface LuckDrawTicketsInfoModel {
        void queryTicketsInfo(String phoneNum,String lastId);
    }

    interface LuckDrawTicketsInfoPresenter {
        void queryTicketsInfo(String phoneNum,String lastId);

        void queryTicketsInfoSuccess(List<LuckDrawInfoBean> list, boolean isMore);

        void queryTicketsInfoError(int code, String msg);

    }

    interface LuckDrawTicketsInfoView {
        void queryTicketsInfoSuccess(List<LuckDrawInfoBean> list, boolean isMore);

        void queryTicketsInfoError(String msg);

        void setEmpty(String msg);

        void setLog(String msg);

        void setNetError(String msg);

        void showToast(String msg);

    }

}
