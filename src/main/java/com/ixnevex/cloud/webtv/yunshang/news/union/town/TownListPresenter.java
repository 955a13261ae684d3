/*
 * Passes sectionId requests down to a TownListModel, which it builds with itself as the argument,
 * and hands lists and error types back up to the TownListView; Town3ListFragment is one such view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

/**
 * Relays the town list from the model to the view.
 */
public class TownListPresenter implements TownListContract.TownListPresenter {
    private TownListContract.TownListView mView;
    private TownListModel mModel;

    TownListPresenter(TownListContract.TownListView view) {
        mView = view;
        mModel = new TownListModel(this);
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
        // Any type other than 0, 1 or 2 is dropped and the view is not called, so in
        // Town3ListFragment the mask and any running refresh are left as they were.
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
