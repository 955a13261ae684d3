/*
 * Passes section requests down to a SpecialListModel it builds itself, and hands lists and error
 * types back up to the SpecialView.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.special;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

/**
 * Relays the special list from the model to the view.
 */
public class SpecialListPresenter implements SpecialListContract.SpecialPresenter {
    private SpecialListContract.SpecialView mView;
    private SpecialListModel mModel;

    SpecialListPresenter(SpecialListContract.SpecialView view) {
        mView = view;
        mModel = new SpecialListModel(this);
    }

    @Override
    public void getDatas(String sections) {
        mModel.getDatas(sections);
    }

    @Override
    public void setDatas(List<UnionBean> list) {
        mView.setDatas(list);
    }

    @Override
    public void setError(int type, String message) {
        // The type picks the view method: 0 goes to setNetError, 1 to setError and 2 to setEmpty.
        // For example, setError(2, msg) shows the empty state, while any other type, such as 3, is
        // dropped and the view is not told.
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
