/*
 * Fetches one news item's detail by id with an asynchronous HTTP GET and reports the outcome to
 * the presenter given at construction. A parsed reply with code 200 passes its data to setDetail;
 * any other code, or a request error, calls setError.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonJLNews;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class JLNewsModel implements JLNewsContract.JLNewsModel {
  private JLNewsPresenter mPresenter;

  JLNewsModel(JLNewsPresenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public void getDetail(String id) {
    // The news id is sent as the newsId query parameter, and the JSON body is parsed into
    // JsonJLNews before onResponse runs.
    OkHttpUtils.get().url("http://conf.example/App_Config/otherNews/detail")
        .addParams("newsId", id)
        .build().execute(new GenericsCallback<JsonJLNews>(new JsonGenericsSerializator()) {
      @Override
      public void onError(Call call, Exception e, int id) {
        mPresenter.setError();
      }

      @Override
      public void onResponse(JsonJLNews response, int id) {
        // Only a code of 200 counts as success; for example a parsed reply with code 404 still
        // ends in setError, just as a network failure does.
        if (response.getCode() == 200) {
          mPresenter.setDetail(response.getData());
        } else {
          mPresenter.setError();
        }
      }
    });
  }
}
