/*
 * Connects the record view to its model: getRecord forwards the leader id to the model, and the
 * model's setRecord and setError results pass straight to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician.detail.record;

import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianRecordBean;

import java.util.List;

public class PoliticianRecordPresenter implements PoliticianRecordContract.PoliticianRecordPresenter {
    private PoliticianRecordContract.PoliticianRecordView mView;
    private PoliticianRecordModel mModel;

    /**
     * The model is built with this presenter so that its callbacks return here.
     */
    PoliticianRecordPresenter(PoliticianRecordContract.PoliticianRecordView view) {
        this.mView = view;
        mModel = new PoliticianRecordModel(this);
    }

    @Override
    public void getRecord(String leaderId) {
        mModel.getRecord(leaderId);
    }

    @Override
    public void setRecord(List<PoliticianRecordBean> records) {
        mView.setRecord(records);
    }

    @Override
    public void setError(String error) {
        mView.setError(error);
    }
}
