package com.ixnevex.cloud.webtv.yunshang.news.titlenews;

/**
 * Title (link) news: the page is a web page; the only request is the view count.
 */
public interface TitleNewsContract {
    interface TitleNewsView {
    }

    interface TitleNewsPresenter {
        void count(String newsId);
    }

    interface TitleNewsModel {
        void count(String newsId);
    }
}
