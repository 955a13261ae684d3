/*
 * Defines the model, view and presenter roles of the live-scene list: the model fetches a page by
 * sceneId, and the view shows data or one of three failure states, each flagged as either
 * first-page or load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextBean;

import java.util.List;

public interface TeleTextListContract {

    interface TeleTextListModel{
        void getDatas(String sceneId);
    }

    interface TeleTextListView{
        void setDatas(List<TeleTextBean> list,boolean isLoadMore);
        void setError(String msg,boolean isLoadMore);
        void setEmpty(String msg,boolean isLoadMore);
        void setNetError(String msg,boolean isLoadMore);
    }

    interface TeleTextListPresenter{
        void getDatas(String sceneId);
        void setDatas(List<TeleTextBean> list,boolean isLoadMore);
        /**
         * The model passes type 0 for a network failure, 1 for an unexpected response code and 2
         * for no content.
         */
        void setError(int type, String msg,boolean isLoadMore);
    }

}
