/*
 * Groups the three roles of the live-list screen: the view shows results, the presenter starts
 * loads and relays results, and the model performs the fetch. The isMore flag carried through
 * every result call separates a load-more from a fresh load.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live;

import com.ixnevex.cloud.webtv.yunshang.entity.LiveRoomBean;

import java.util.List;

public class  LivesListContract{

    interface LiveListModel {
        void getLiveList(String id, String livetype);
    }

    interface LiveListView{
        void error(String msg,boolean isMore);
        void success(List<LiveRoomBean> list, boolean isMore);
        void empty(boolean isMore);
    }

    interface LiveListPresenter{
        void error(String msg,boolean isMore);
        void success(List<LiveRoomBean> list, boolean isMore);
        void getLiveList(String id, String livetype);
    }
}
