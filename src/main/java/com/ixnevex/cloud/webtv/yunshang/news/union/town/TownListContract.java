package com.ixnevex.cloud.webtv.yunshang.news.union.town;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

/**
 * View, presenter and model roles for the town list. The presenter's setError type picks the
 * view method: 0 network, 1 error, 2 empty.
 */
public interface TownListContract {
    interface TownListView {
        void setDatas(List<UnionBean> list);

        void setError(String message);

        void setEmpty(String message);

        void setNetError(String message);
    }

    interface TownListPresenter {
        void getDatas(String sectionId);

        void setDatas(List<UnionBean> list);

        void setError(int type, String message);
    }

    interface TownListModel {
        void getDatas(String sectionId);
    }
}
