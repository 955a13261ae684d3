/*
 * Ties the campaign list's three roles together. The view asks the presenter for data and the
 * presenter asks the model. The model's result then comes back through setData or setError, which
 * the presenter hands to showData or showError.
 */
package com.ixnevex.cloud.webtv.yunshang.activity;

import com.ixnevex.cloud.webtv.yunshang.entity.ActivityListBean;

import java.util.List;

public interface ActivityListContract {

    interface ActivityListView {
        void showData(List<ActivityListBean> list);

        /** Code 0: no campaigns; code 1: the request failed. */
        void showError(int code, String message);
    }

    interface ActivityListPresenter {
        void getDataList();

        void setData(List<ActivityListBean> list);

        void setError(int code, String message);
    }

    interface ActivityListModel {
        void getDataList();
    }
}
