package com.ixnevex.cloud.webtv.yunshang.news.titlenews;

/**
 * Sends the view count of a title news item through its model.
 */
public class TitleNewsPresenter implements TitleNewsContract.TitleNewsPresenter {
    private TitleNewsContract.TitleNewsView mView;
    private TitleNewsModel mModel;

    public TitleNewsPresenter(TitleNewsContract.TitleNewsView view) {
        mView = view;
        mModel = new TitleNewsModel(this);
    }

    @Override
    public void count(String newsId) {
        mModel.count(newsId);
    }
}
