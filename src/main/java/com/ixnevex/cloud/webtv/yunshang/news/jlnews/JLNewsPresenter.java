/*
 * Relays between the detail activity and its model: requests go down to the model it creates, and
 * results come back up to the same activity.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews;

import com.ixnevex.cloud.webtv.yunshang.entity.JLNewDetailBean;

public class JLNewsPresenter implements JLNewsContract.JLNewsPresenter {
  private JLNewsDetailActivity mView;
  private JLNewsModel mModel;

  JLNewsPresenter(JLNewsDetailActivity view) {
    mView = view;
    // The model keeps this presenter so that its callbacks reach setDetail or setError here.
    mModel = new JLNewsModel(this);
  }

  @Override
  public void getDetail(String id) {
    mModel.getDetail(id);
  }

  @Override
  public void setDetail(JLNewDetailBean bean) {
    mView.setDetail(bean);
  }

  @Override
  public void setError() {
    mView.setError();
  }
}
