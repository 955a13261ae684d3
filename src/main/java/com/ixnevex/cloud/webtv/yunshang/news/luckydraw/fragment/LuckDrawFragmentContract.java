/*
 * Declares the three roles of the lucky-draw screen. The presenter forwards each user request to
 * the model. The model makes the network call and reports back through the presenter's set and
 * result methods, and the presenter passes the outcome on to the view. The presenter's error
 * callbacks carry an int code next to the message, while the view's error callbacks take only
 * text, so turning a code into display text is the presenter's job. Results arrive asynchronously,
 * one callback per finished request.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawLiveBean;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawPhaseBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

public interface LuckDrawFragmentContract {
    /**
     * Receives display-ready results only; each error variant gets just a message string and no
     * code.
     */
    interface LuckDrawView {
        void setTop(boolean hasData, List<NewsBean> data);

        void setLive(boolean hasLive, List<LuckDrawLiveBean> data);

        void setPhase(LuckDrawPhaseBean data);

        void setPhaseError(String msg);

        void setQueryInfoSuccess(boolean hasData, List<LuckDrawInfoBean> data);

        void setQueryInfoError(String msg);

        void queryTicketInfoSuccess(List<LuckDrawInfoBean> data);

        void queryTicketInfoError(String msg);

        void commitResult(boolean isSuccess, String msg);

    }

    interface LuckDrawPresenter {
        void setTop(boolean hasData, List<NewsBean> data);

        /**
         * Unlike the view's setLive, this takes only the list; the implementation derives the
         * has-live flag from the list itself.
         */
        void setLive(List<LuckDrawLiveBean> data);

        void setPhase(LuckDrawPhaseBean data);

        /**
         * The code separates kinds of failure so the presenter can choose what message reaches the
         * view.
         */
        void setPhaseError(int code, String msg);

        void setQueryInfoSuccess(boolean hasData, List<LuckDrawInfoBean> data);

        void setQueryInfoError(int code, String msg);

        void queryTicketInfoSuccess(List<LuckDrawInfoBean> data);

        void queryTicketInfoError(int code, String msg);

        void commitResult(boolean isSuccess, String msg);

        void getTop(String sections);

        void getLive(String menuId, String menuSecType);

        void getPhase();

        void queryInfo(String phoneNum);

        void queryTicketInfo(String phoneNum);

        /**
         * All values are forwarded as strings, and the server parses them. The result comes back
         * through commitResult.
         */
        void commitInfo(String code, String codeNum, String money, String receiptDate, String phoneNum, String businessName);
    }

    interface LuckDrawModel {
        void getTop(String sections);

        void getLive(String menuId, String menuSecType);

        void getPhase();

        void queryInfo(String phoneNum);

        void queryTicketInfo(String phoneNum);

        void commitInfo(String code, String codeNum, String money, String receiptDate, String phoneNum, String businessName);
    }
}
