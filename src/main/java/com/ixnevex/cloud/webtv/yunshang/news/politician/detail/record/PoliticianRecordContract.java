/*
 * Defines the view, presenter and model roles for loading a leader's record list: the model
 * fetches by leader id and reports through the presenter's setRecord or setError, and the
 * presenter forwards these to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician.detail.record;

import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianRecordBean;

import java.util.List;

public interface PoliticianRecordContract {
    interface PoliticianRecordView {
        void setRecord(List<PoliticianRecordBean> records);
        void setError(String error);
    }

    interface PoliticianRecordPresenter {
        void getRecord(String leaderId);
        void setRecord(List<PoliticianRecordBean> records);
        void setError(String error);
    }

    interface PoliticianRecordModel {
        void getRecord(String leaderId);
    }
}
