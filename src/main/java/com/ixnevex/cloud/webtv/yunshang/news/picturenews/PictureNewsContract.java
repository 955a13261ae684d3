package com.ixnevex.cloud.webtv.yunshang.news.picturenews;

import com.ixnevex.cloud.webtv.yunshang.entity.PictureNewsBean;

/**
 * Picture news screen: the detail with its pictures, the view count and collecting the item.
 */
public interface PictureNewsContract {
    interface PictureNewsView {
        void setDetail(PictureNewsBean detail);

        /** type: 0 network failure, 1 unexpected answer, 2 nothing to show. */
        void setError(int type, String message);

        void collectSuccess(String message);

        void collectError(String message);

        void cancelCollectSuccess();

        void cancelCollectError(String message);
    }

    interface PictureNewsPresenter {
        void getDetail(String newsId);

        void setDetail(PictureNewsBean detail);

        void setError(int type, String message);

        void count(String newsId);

        void collect(String articleId);

        void cancelCollect(String articleId);

        /** A collect request was cancelled before it was answered. */
        void cancelCollect();

        void collectSuccess(String message);

        void collectError(String message);

        void cancelCollectSuccess();

        void cancelCollectError(String message);
    }

    interface PictureNewsModel {
        void getDetail(String newsId);

        void count(String newsId);

        void collect(String articleId);

        void cancelCollect(String articleId);
    }
}
