/*
 * Relays between the fragment and the model: requests go down to the model, and the model's
 * results come back through setList and setError to the view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianLeaderBean;

import java.util.List;

public class PoliticianListPresenter implements PoliticianListContract.PoliticianListPresenter {

    private PoliticianListContract.PoliticianListView mView;
    private PoliticianListModel mModel;

    PoliticianListPresenter(PoliticianListContract.PoliticianListView view) {
        this.mView = view;
        // The model is given this presenter so that its callbacks return here.
        this.mModel = new PoliticianListModel(this);
    }

    @Override
    public void getLeaderList(String govId) {
        mModel.getLeaderList(govId);
    }

    @Override
    public void setList(List<PoliticianLeaderBean> list) {
        mView.setList(list);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }

}
