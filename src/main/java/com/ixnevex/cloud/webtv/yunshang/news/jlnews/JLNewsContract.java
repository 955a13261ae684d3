package com.ixnevex.cloud.webtv.yunshang.news.jlnews;

import com.ixnevex.cloud.webtv.yunshang.entity.JLNewDetailBean;

/**
 * JL news detail: one article by id, or an error.
 */
public interface JLNewsContract {
    interface JLNewsView {
        void setDetail(JLNewDetailBean bean);

        void setError();
    }

    interface JLNewsPresenter {
        void getDetail(String id);

        void setDetail(JLNewDetailBean bean);

        void setError();
    }

    interface JLNewsModel {
        void getDetail(String id);
    }
}
