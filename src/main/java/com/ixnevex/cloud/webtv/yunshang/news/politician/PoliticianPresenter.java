/*
 * Relays a government-list request from its view to a PoliticianModel, then passes the model's
 * success list or error text back to that view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician;

import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianHomeBean;

import java.util.List;

public class PoliticianPresenter implements PoliticianContract.PoliticianPresenter {

    private PoliticianContract.PoliticianView mView;
    private PoliticianModel mModel;

    /**
     * The model gets this presenter so that its callbacks can reach getGovSuccess and getGovError.
     */
    PoliticianPresenter(PoliticianContract.PoliticianView view) {
        this.mView = view;
        mModel = new PoliticianModel(this);
    }

    @Override
    public void getGovList() {
        mModel.getGovList();
    }

    @Override
    public void getGovSuccess(List<PoliticianHomeBean> govList) {
        mView.getGovSuccess(govList);
    }

    @Override
    public void getGovError(String error) {
        mView.getGovError(error);
    }
}
