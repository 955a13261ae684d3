package com.ixnevex.cloud.webtv.yunshang.news.jlnews.list;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * View, presenter and model for the paged list. canLoadMore tells the view whether more pages may
 * be requested.
 */
public interface JLNewsListContract {

  interface JLNewsListView {
    void setListData(List<NewsBean> beans, boolean canLoadMore);

    void setError(int status, boolean canLoadMore);
  }

  interface JLNewsListPresenter {
    void getList(int page, String id);

    void setListData(List<NewsBean> beans, boolean canLoadMore);

    void setError(int status, boolean canLoadMore);
  }

  interface JLNewsListModel {
    void getList(int page, String id);
  }
}
