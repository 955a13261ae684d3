/*
 * Passes the directory screen's requests to its model and the model's results back to the view,
 * unchanged. The model is created here with this presenter as its callback, so each result arrives
 * in one of the four success or error methods below and goes on to the matching view method.
 */
package com.ixnevex.cloud.webtv.yunshang.city.bestone;

import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneItemTypeJson;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneTypeJson;

import java.util.List;

/**
 * Relays the phone directory from the model to the view.
 */
public class BestonePresenter implements BestoneContract.BestonePresenter {
    private final BestoneContract.BestoneView mView;
    private final BestoneModel mModel;

    BestonePresenter(BestoneContract.BestoneView view) {
        mView = view;
        // Passing this ties the model's callbacks to this presenter.
        mModel = new BestoneModel(this);
    }

    @Override
    public void getData() {
        mModel.getData();
    }

    @Override
    public void search(String content) {
        mModel.search(content);
    }

    @Override
    public void getDataSuccess(List<BestoneTypeJson.TypeBean> types) {
        mView.getDataSuccess(types);
    }

    @Override
    public void getDataError(String message) {
        mView.getDataError(message);
    }

    @Override
    public void searchSuccess(List<BestoneItemTypeJson.ItemBean> items) {
        mView.searchSuccess(items);
    }

    @Override
    public void searchError(String message) {
        mView.searchError(message);
    }
}
