/*
 * Sits between the live-list view and LiveListModel, passing load requests to the model and
 * results back to the view. Its one decision is that a null or empty list becomes empty(isMore)
 * instead of success, so view.success always receives at least one item.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live;

import com.ixnevex.cloud.webtv.yunshang.entity.LiveRoomBean;

import java.util.List;

public class LivesListPresenter implements LivesListContract.LiveListPresenter{
    private final LivesListContract.LiveListView view;
    private final LiveListModel model;

    LivesListPresenter(LivesListContract.LiveListView view) {
        this.view = view;
        // The model gets this presenter so that its callbacks return here before reaching the
        // view.
        this.model = new LiveListModel(this);
    }

    @Override
    public void error(String msg, boolean isMore) {
        view.error(msg,isMore);
    }

    @Override
    public void success(List<LiveRoomBean> list, boolean isMore) {
        if(list == null || list.size() == 0){
            view.empty(isMore);
        }else {
            view.success(list,isMore);
        }
    }

    @Override
    public void getLiveList(String id, String livetype) {
        model.getLiveList(id,livetype);
    }
}
