/*
 * Relays between the lucky-draw fragment and its model. Request methods pass straight through to
 * the model, and callbacks from the model go on to the view, with only live data and error codes
 * interpreted on the way. The constructor creates the model with a back-reference to this
 * presenter, so each presenter owns one model tied to one fragment.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawLiveBean;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawPhaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

public class LuckDrawFragmentPresenter implements LuckDrawFragmentContract.LuckDrawPresenter {
    /**
     * Holds the concrete fragment rather than the view interface, and every result is delivered to
     * it.
     */
    private LuckDrawFragment mView;
    private LuckDrawFragmentModel mModel;

    LuckDrawFragmentPresenter(LuckDrawFragment mView) {
        this.mView = mView;
        this.mModel = new LuckDrawFragmentModel(this);
    }

    @Override
    public void getTop(String sections) {
        mModel.getTop(sections);
    }

    @Override
    public void getLive(String menuId, String menuSecType) {
        mModel.getLive(menuId, menuSecType);
    }

    @Override
    public void setTop(boolean hasData, List<NewsBean> data) {
        mView.setTop(hasData, data);
    }

    /**
     * Only the first element decides the flag. It is false when the list is null, its first item
     * is null, or that item has no menu live; for example, a list whose first item has menuLive
     * set gives true. The model shown never passes an empty list, so get(0) is reached only on
     * non-empty data.
     */
    @Override
    public void setLive(List<LuckDrawLiveBean> data) {
        boolean hasLive;
        hasLive = !(data == null || data.get(0) == null || data.get(0).getMenuLive() == null);
        mView.setLive(hasLive, data);
    }

    @Override
    public void getPhase() {
        mModel.getPhase();
    }

    @Override
    public void queryInfo(String phoneNum) {
        mModel.queryInfo(phoneNum);
    }

    @Override
    public void queryTicketInfo(String phoneNum) {
        mModel.queryTicketInfo(phoneNum);
    }

    @Override
    public void setQueryInfoSuccess(boolean hasData, List<LuckDrawInfoBean> data) {
        mView.setQueryInfoSuccess(hasData, data);
    }

    /**
     * Codes 0 and 1 pass the model's message through, and any other code is replaced by a generic
     * failure text.
     */
    @Override
    public void setQueryInfoError(int code, String msg) {
        switch (code) {
            case 0:
                mView.setQueryInfoError(msg);
                break;
            case 1:
                mView.setQueryInfoError(msg);
                break;
            default:
                mView.setQueryInfoError("查询失败！");
                break;
        }
    }

    @Override
    public void queryTicketInfoSuccess(List<LuckDrawInfoBean> data) {
        mView.queryTicketInfoSuccess(data);
    }

    /**
     * Same mapping as setQueryInfoError: codes 0 and 1 keep the model's message, and others get
     * the generic text.
     */
    @Override
    public void queryTicketInfoError(int code, String msg) {
        switch (code) {
            case 0:
                mView.queryTicketInfoError(msg);

                break;
            case 1:
                mView.queryTicketInfoError(msg);

                break;
            default:
                mView.queryTicketInfoError("查询失败！");

                break;
        }
    }

    @Override
    public void setPhase(LuckDrawPhaseBean data) {
        mView.setPhase(data);
    }

    /**
     * The code is ignored, so both failure kinds show the model's own message.
     */
    @Override
    public void setPhaseError(int code, String msg) {
        mView.setPhaseError(msg);
    }

    @Override
    public void commitInfo(String code, String codeNum, String money, String receiptDate, String phoneNum, String businessName) {
        mModel.commitInfo(code, codeNum, money, receiptDate, phoneNum, businessName);
    }

    @Override
    public void commitResult(boolean isSuccess, String msg) {
        mView.commitResult(isSuccess, msg);
    }
}
