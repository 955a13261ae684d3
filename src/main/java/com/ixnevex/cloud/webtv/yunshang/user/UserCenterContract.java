/*
 * Declares the three roles of the user centre. The view starts work through the presenter's
 * sendCode and getIntegral, and the model declares the same two requests. The presenter's
 * sendSuccess, sendError, integralSuccess and integralError match the view methods of the same
 * name.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import com.ixnevex.cloud.webtv.yunshang.entity.ExchangerRateBean;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawAdvBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBean;

import java.util.List;

/**
 * The user centre tab: the user's coins and cash, and an invite code given once.
 */
public interface UserCenterContract {

    /**
     * Also declares the exchange rate and advert callbacks, for which Presenter declares no
     * request.
     */
    interface UserCenterView {
        void exchangerRateError();

        void exchangerRateSuccess(ExchangerRateBean bean);

        void sendSuccess(String msg);

        void sendError(String msg);

        void setAdvList(List<LuckDrawAdvBean> advList);

        void integralError(String msg);

        void integralSuccess(IntegralUserInfoBean integralInfo);
    }

    interface Presenter {
        void sendCode(String inviteCode);

        void getIntegral();

        void sendSuccess(String msg);

        void sendError(String msg);

        void integralSuccess(IntegralUserInfoBean integralInfo);

        void integralError(String msg);
    }

    interface Model {
        void sendCode(String inviteCode);

        void getIntegral();
    }
}
