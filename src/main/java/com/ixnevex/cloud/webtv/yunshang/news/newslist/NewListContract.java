package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * The news list of a section (or of a catalog), by page: page 1 fills the list, later pages are
 * added to it.
 */
public interface NewListContract {

    interface NewListView {
        void setList(List<NewsBean> list, boolean isMore);

        /** The first page failed or is empty: the whole list shows the message. */
        void setError(String msg);

        /** A later page failed or is empty: the list stays and the message is only shown. */
        void setMoreError(String msg);
    }

    interface NewListPresenter {
        void getList(String id, boolean isCatalog, int page);

        void setList(List<NewsBean> list, int page);

        void setError(int page, String msg);
    }

    interface NewListModel {
        void getList(String id, boolean isCatalog, int page);
    }
}
