/*
 * Passes list requests from the view to the model and the model's results back to the view, adding
 * no logic of its own. It creates its own model and hands it a reference to itself, so the model's
 * callbacks arrive here.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.list;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * Describe: 省市列表Presenter层
 */

public class JLNewsListPresenter implements JLNewsListContract.JLNewsListPresenter{

    private JLNewsListModel mModel;
    private JLNewsListContract.JLNewsListView mView;

    JLNewsListPresenter(JLNewsListContract.JLNewsListView view) {
        this.mView = view;
        this.mModel = new JLNewsListModel(this);
    }

    @Override
    public void getList(int type, String page) {
        mModel.getList(type, page);
    }

    @Override
    public void setListData(List<NewsBean> body, boolean isLoadMore) {
        mView.setListData(body, isLoadMore);
    }

    @Override
    public void setError(int status, boolean isLoadMore) {
        mView.setError(status, isLoadMore);
    }
}
