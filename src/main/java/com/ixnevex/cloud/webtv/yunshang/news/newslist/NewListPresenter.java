package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * Passes the model's pages on, telling the view whether a page starts the list or adds to it.
 */
public class NewListPresenter implements NewListContract.NewListPresenter {
    private NewListContract.NewListView mView;
    private NewListModel mModel;

    NewListPresenter(NewListContract.NewListView view) {
        mView = view;
        mModel = new NewListModel(this);
    }

    @Override
    public void getList(String id, boolean isCatalog, int page) {
        mModel.getList(id, isCatalog, page);
    }

    @Override
    public void setList(List<NewsBean> list, int page) {
        mView.setList(list, page > 1);
    }

    @Override
    public void setError(int page, String msg) {
        if (page > 1) {
            mView.setMoreError(msg);
        } else {
            mView.setError(msg);
        }
    }
}
