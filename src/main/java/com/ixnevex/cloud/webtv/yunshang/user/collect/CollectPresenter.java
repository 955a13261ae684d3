/*
 * Sits between the collect screen and a CollectModel that it creates with itself as the target.
 * Requests from the view go to the model, and each result from the model goes to the view
 * unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.user.collect;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * CollectPresenter
 */
public class CollectPresenter implements CollectContract.Presenter {
    private CollectContract.CollectView mView;
    private CollectContract.CollectModel mModel;

    public CollectPresenter(CollectContract.CollectView view) {
        mView = view;
        // The model reports back through setDatas, setError and the two removal results below.
        mModel = new CollectModel(this);
    }

    @Override
    public void getData(String pageId) {
        mModel.getData(pageId);
    }

    @Override
    public void cancelCollect(String id) {
        mModel.cancelCollect(id);
    }

    @Override
    public void setDatas(List<NewsBean> datas, boolean isMore) {
        mView.setDatas(datas, isMore);
    }

    @Override
    public void setError(int type, String msg) {
        mView.setError(type, msg);
    }

    /** Its screen is gone: nothing to show. */
    @Override
    public void cancelCollect() {
    }

    @Override
    public void cancelCollectSuccess() {
        mView.cancelCollectSuccess();
    }

    @Override
    public void cancelCollectError(String msg) {
        mView.cancelCollectError(msg);
    }
}
