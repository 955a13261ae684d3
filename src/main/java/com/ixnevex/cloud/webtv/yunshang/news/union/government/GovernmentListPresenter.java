/*
 * Connects the department list view and its model. Only classes in this package can build it, with
 * the view. The constructor makes the model with this presenter, so the model's list and error
 * answers return here. getDatas goes straight to the model and setDatas hands the list to the
 * view. setError turns the numeric type into one of three view methods.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

/**
 * Relays the department list from the model to the view.
 */
public class GovernmentListPresenter implements GovernmentListContract.GovernmentListPresenter {
    private GovernmentListContract.GovernmentListView mView;
    private GovernmentListModel mModel;

    GovernmentListPresenter(GovernmentListContract.GovernmentListView view) {
        mView = view;
        mModel = new GovernmentListModel(this);
    }

    @Override
    public void getDatas(String sectionId) {
        mModel.getDatas(sectionId);
    }

    @Override
    public void setDatas(List<UnionBean> list) {
        mView.setDatas(list);
    }

    @Override
    public void setError(int type, String message) {
        // Type 0 goes to setNetError, 1 to setError and 2 to setEmpty; any other value, such as 3,
        // reaches the default and the view hears nothing.
        switch (type) {
            case 0:
                mView.setNetError(message);
                break;
            case 1:
                mView.setError(message);
                break;
            case 2:
                mView.setEmpty(message);
                break;
            default:
                break;
        }
    }
}
