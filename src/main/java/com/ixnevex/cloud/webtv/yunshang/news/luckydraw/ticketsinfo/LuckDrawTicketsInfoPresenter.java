/*
 * Relays queries from the activity to the model it creates, and relays results back to that
 * activity. It passes a success through unchanged. It turns the model's numeric error codes into
 * the view callback that matches a first-page or a load-more outcome.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ticketsinfo;

import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawInfoBean;

import java.util.List;

public class LuckDrawTicketsInfoPresenter implements LuckDrawTicketsInfoContract.LuckDrawTicketsInfoPresenter {

    private LuckDrawTicketsInfoModel mModel;
    private LuckDrawTicketsInfoActivity mView;

    LuckDrawTicketsInfoPresenter(LuckDrawTicketsInfoActivity mView) {
        this.mView = mView;
        // The model holds this presenter so it can report results back to it.
        this.mModel = new LuckDrawTicketsInfoModel(this);
    }

    @Override
    public void queryTicketsInfo(String phoneNum, String lastId) {
        mModel.queryTicketsInfo(phoneNum, lastId);
    }

    @Override
    public void queryTicketsInfoSuccess(List<LuckDrawInfoBean> list, boolean isMore) {
        mView.queryTicketsInfoSuccess(list, isMore);
    }

    @Override
    public void queryTicketsInfoError(int code, String msg) {
        // Even codes come from first-page queries and go to callbacks that change the mask. Odd
        // codes come from load-more queries and go to a toast or a log. A code outside 0 to 5 does
        // nothing.
        switch (code) {
            case 0:
                mView.setNetError(msg);
                break;
            case 1:
                mView.showToast(msg);
                break;
            case 2:
                mView.setEmpty(msg);
                break;
            case 3:
                mView.setLog(msg);
                break;
            case 4:
                mView.queryTicketsInfoError(msg);
                break;
            case 5:
                mView.showToast(msg);
                break;
        }
    }


}
