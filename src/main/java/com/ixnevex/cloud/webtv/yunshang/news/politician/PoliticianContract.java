/*
 * Declares the three roles of the politician list screen: the model fetches the government list,
 * the presenter relays it, and the view receives either the list or an error message.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician;

import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianHomeBean;

import java.util.List;

public interface PoliticianContract {

    interface  PoliticianModel{
        void getGovList();
    }

    interface PoliticianView{
        void getGovSuccess(List<PoliticianHomeBean> govList);
        void getGovError(String message);
    }

    interface PoliticianPresenter{
        void getGovList();
        void getGovSuccess(List<PoliticianHomeBean> govList);
        void getGovError(String message);
    }
}
