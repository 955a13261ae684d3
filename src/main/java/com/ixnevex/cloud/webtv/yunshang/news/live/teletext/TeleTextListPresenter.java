package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextBean;

import java.util.List;

/**
 * Asks the model for a page of scenes and hands the answer to the view: a failed request (type 0)
 * as a network error, an unexpected answer (type 1) as an error, no content (type 2) as empty.
 */
public class TeleTextListPresenter implements TeleTextListContract.TeleTextListPresenter {
    private final TeleTextListContract.TeleTextListView view;
    private final TeleTextListModel model;

    public TeleTextListPresenter(TeleTextListContract.TeleTextListView view) {
        this.view = view;
        this.model = new TeleTextListModel(this);
    }

    @Override
    public void getDatas(String sceneId) {
        model.getDatas(sceneId);
    }

    @Override
    public void setDatas(List<TeleTextBean> list, boolean isLoadMore) {
        view.setDatas(list, isLoadMore);
    }

    @Override
    public void setError(int type, String msg, boolean isLoadMore) {
        if (type == 0) {
            view.setNetError(msg, isLoadMore);
        } else if (type == 2) {
            view.setEmpty(msg, isLoadMore);
        } else {
            view.setError(msg, isLoadMore);
        }
    }
}
