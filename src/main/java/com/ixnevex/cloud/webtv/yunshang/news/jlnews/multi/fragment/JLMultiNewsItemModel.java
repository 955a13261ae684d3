/*
 * Fetches the news list for a city id over HTTP GET, sending the id as a query parameter. It
 * reports the outcome to the presenter it was built with, as either a list for setList or a status
 * code the view understands.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi.fragment;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonJLMultiNewsList;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class JLMultiNewsItemModel implements JLMultiNewsItemContract.JLMultiNewsItemModel{
    private JLMultiNewsItemPresenter mPresenter;

    JLMultiNewsItemModel(JLMultiNewsItemPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    @Override
    public void getList(int cityId) {
        OkHttpUtils.get()
                .url("http://conf.newsapp.example/App_Config/otherNews/subscribe")
                .addParams("cityId", cityId + "")
                .build()
                .execute(new GenericsCallback<JsonJLMultiNewsList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError(1);
                    }

                    @Override
                    public void onResponse(JsonJLMultiNewsList jsonJLMultiNewsList, int id) {
                        // Code 200 with at least one item goes to setList. Code 200 with null or
                        // empty data, and code 202, report 0 (empty). Any other code, and a
                        // request failure, report 1 (error). For example, code 200 with data []
                        // makes the fragment show its empty state.
                        if (jsonJLMultiNewsList.getCode()==200){
                            if (jsonJLMultiNewsList.getData()!=null&&jsonJLMultiNewsList.getData().size()>0){
                                mPresenter.setList(jsonJLMultiNewsList.getData());
                            }else {

                                mPresenter.setError(0);
                            }
                        }else if (jsonJLMultiNewsList.getCode()==202){
                            mPresenter.setError(0);
                        }else {
                            mPresenter.setError(1);
                        }
                    }
                });
    }
}
