package com.ixnevex.cloud.webtv.yunshang.news.jlnews.list;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * View, presenter and model for the paged list. isLoadMore tells the view whether the answer is for
 * a later page, to be added to the list, rather than for the first page.
 */
public interface JLNewsListContract {

  interface JLNewsListView {
    void setListData(List<NewsBean> beans, boolean isLoadMore);

    void setError(int status, boolean isLoadMore);
  }

  interface JLNewsListPresenter {
    void getList(int type, String page);

    void setListData(List<NewsBean> beans, boolean isLoadMore);

    void setError(int status, boolean isLoadMore);
  }

  interface JLNewsListModel {
    void getList(int type, String page);
  }
}
