/*
 * Links the list view to a TownQXListModel it creates: fetch requests go straight to the model,
 * and results come back through setData or setError.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

public class TownQXListPresenter implements TownQXListContract.TownQXListPresenter {
    private TownQXListContract.TownQXListView mView;
    private TownQXListModel mModel;

    TownQXListPresenter(TownQXListContract.TownQXListView view) {
        mView = view;
        mModel = new TownQXListModel(this);
    }

    @Override
    public void getChildColumn(String id) {
        mModel.getChildColumn(id);
    }

    @Override
    public void setData(List<UnionBean> list) {
        mView.setData(list);
    }

    @Override
    public void setError(int type, String errorMsg) {
        // Type 0 becomes a network error, 1 a general error and 2 the empty state; any other type
        // is dropped and the view is not updated.
        switch (type) {
            case 0:
                mView.setNetError(errorMsg);
                break;
            case 1:
                mView.setError(errorMsg);
                break;
            case 2:
                mView.setEmpty(errorMsg);
                break;
            default:
                break;
        }
    }
}
