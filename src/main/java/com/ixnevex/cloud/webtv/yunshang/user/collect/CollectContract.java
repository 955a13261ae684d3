package com.ixnevex.cloud.webtv.yunshang.user.collect;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;

import java.util.List;

/**
 * The user's collected articles, paged by the ID of the last one shown ("0": the first page), and
 * removing one.
 */
public interface CollectContract {

    interface CollectView {
        void setDatas(List<NewsBean> datas, boolean isMore);

        /**
         * type 0 and 1: the request failed (first page, more); 2: nothing collected; 3: no more;
         * 4 and 5: the answer could not be used (first page, more).
         */
        void setError(int type, String msg);

        void cancelCollectSuccess();

        void cancelCollectError(String msg);
    }

    interface Presenter {
        void getData(String pageId);

        void cancelCollect(String id);

        void setDatas(List<NewsBean> datas, boolean isMore);

        void setError(int type, String msg);

        /** The removal was called off with its screen. */
        void cancelCollect();

        void cancelCollectSuccess();

        void cancelCollectError(String msg);
    }

    interface CollectModel {
        void getData(String pageId);

        void cancelCollect(String id);
    }
}
