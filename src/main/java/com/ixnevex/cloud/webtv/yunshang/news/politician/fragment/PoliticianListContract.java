/*
 * Declares the three roles of the leader list screen: the view shows a list or an error, the
 * presenter requests by govId and relays results, and the model fetches.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianLeaderBean;

import java.util.List;

public interface PoliticianListContract {

    interface PoliticianListView {
        void setList(List<PoliticianLeaderBean> list);

        void setError(String error);
    }

    interface PoliticianListPresenter {
        void getLeaderList(String govId);

        void setList(List<PoliticianLeaderBean> list);

        void setError(String error);
    }

    interface PoliticianListModel {
        void getLeaderList(String govId);
    }

}
