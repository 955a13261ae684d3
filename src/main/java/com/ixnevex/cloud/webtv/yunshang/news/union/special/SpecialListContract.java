package com.ixnevex.cloud.webtv.yunshang.news.union.special;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

/**
 * View, presenter and model roles for the special list. The presenter's setError type picks the
 * view method: 0 network, 1 error, 2 empty.
 */
public interface SpecialListContract {
    interface SpecialView {
        void setDatas(List<UnionBean> list);

        void setError(String message);

        void setEmpty(String message);

        void setNetError(String message);
    }

    interface SpecialPresenter {
        void getDatas(String sections);

        void setDatas(List<UnionBean> list);

        void setError(int type, String message);
    }

    interface SpecialModel {
        void getDatas(String sections);
    }
}
