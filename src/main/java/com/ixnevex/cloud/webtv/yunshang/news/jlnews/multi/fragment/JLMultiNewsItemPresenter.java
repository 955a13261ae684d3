/*
 * Relays between view and model without changing anything: getList goes to a model it creates with
 * itself as the callback target, and the model's setList and setError results go straight to the
 * view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.JLMultiNewsListBean;

import java.util.List;

public class JLMultiNewsItemPresenter implements JLMultiNewsItemContract.JLMultiNewsItemPresenter{
    private JLMultiNewsItemContract.JLMultiNewsItemView mView;
    private JLMultiNewsItemModel mModel;

    JLMultiNewsItemPresenter(JLMultiNewsItemContract.JLMultiNewsItemView mView) {
        this.mView = mView;
        this.mModel = new JLMultiNewsItemModel(this);
    }
    @Override
    public void getList(int cityId) {
        mModel.getList(cityId);
    }

    @Override
    public void setList(List<JLMultiNewsListBean> list) {
        mView.setList(list);
    }

    @Override
    public void setError(int status) {
        mView.setError(status);
    }
}
