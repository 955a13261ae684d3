/*
 * Declares the contract for one city's multi-news list: the view shows a list or an error status,
 * the model fetches by city id, and the presenter relays calls between them.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.JLMultiNewsListBean;

import java.util.List;

public interface JLMultiNewsItemContract {
    interface JLMultiNewsItemView {
        void setList(List<JLMultiNewsListBean> list);

        /**
         * status 0 means empty content, any other value means a failed request.
         */
        void setError(int status);
    }

    interface JLMultiNewsItemModel {
        void getList(int cityId);
    }

    interface JLMultiNewsItemPresenter {
        void getList(int cityId);

        void setList(List<JLMultiNewsListBean> list);

        void setError(int status);
    }
}
