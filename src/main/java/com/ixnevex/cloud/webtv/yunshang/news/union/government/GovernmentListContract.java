package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

/**
 * View, presenter and model roles for the department list. The presenter's setError type picks the
 * view method: 0 network, 1 error, 2 empty.
 */
public interface GovernmentListContract {
    interface GovernmentListView {
        void setDatas(List<UnionBean> list);

        void setError(String message);

        void setEmpty(String message);

        void setNetError(String message);
    }

    interface GovernmentListPresenter {
        void getDatas(String sectionId);

        void setDatas(List<UnionBean> list);

        void setError(int type, String message);
    }

    interface GovernmentListModel {
        void getDatas(String sectionId);
    }
}
