/*
 * Passes the campaign list's requests down and its results up. It builds its own model with itself
 * as the callback and forwards getDataList to it. It relays setData and setError unchanged to the
 * view's showData and showError.
 */
package com.ixnevex.cloud.webtv.yunshang.activity;

import com.ixnevex.cloud.webtv.yunshang.entity.ActivityListBean;

import java.util.List;

public class ActivityListPresenter implements ActivityListContract.ActivityListPresenter {
    private final ActivityListContract.ActivityListView mView;
    private final ActivityListModel mModel;

    ActivityListPresenter(ActivityListContract.ActivityListView view) {
        mView = view;
        mModel = new ActivityListModel(this);
    }

    @Override
    public void getDataList() {
        mModel.getDataList();
    }

    @Override
    public void setData(List<ActivityListBean> list) {
        mView.showData(list);
    }

    @Override
    public void setError(int code, String message) {
        mView.showError(code, message);
    }
}
