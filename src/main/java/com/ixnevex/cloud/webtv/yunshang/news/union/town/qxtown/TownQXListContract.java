/*
 * Declares the town list roles: the model fetches child columns by id and reports to the
 * presenter, which forwards the data or maps an int error type to the view's error, empty or
 * network state.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

public interface TownQXListContract {
    interface TownQXListView {
        void setData(List<UnionBean> list);
        void setError(String errorMsg);
        void setEmpty(String errorMsg);
        void setNetError(String errorMsg);
    }

    interface TownQXListPresenter {
        void getChildColumn(String id);
        void setData(List<UnionBean> list);

        void setError(int type, String errorMsg);
    }

    interface TownQXListModel {
        void getChildColumn(String id);
    }
}
