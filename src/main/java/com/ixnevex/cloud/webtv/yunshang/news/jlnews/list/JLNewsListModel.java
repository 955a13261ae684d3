/*
 * Fetches one page of the province or county news list over HTTP and reports the outcome to the
 * presenter, which passes it on to the view. The page string doubles as the refresh flag: any page
 * other than "1" is reported as a load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.list;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Describe: 省市列表Model层
 */

public class JLNewsListModel implements JLNewsListContract.JLNewsListModel {

    private JLNewsListPresenter mPresenter;

    JLNewsListModel(JLNewsListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getList(int type, final String page) {
        // Type 0 chooses the province list; every other type chooses the county list.
        String url = type == 0 ? "http://conf.newsapp.example/App_Config/otherNews/provinceList"
                : "http://conf.newsapp.example/App_Config/otherNews/countyList";
        OkHttpUtils.get().url(url).addParams("page", page).build().execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Request failures report status 1, which the view treats as an error.
                mPresenter.setError(1, !page.equals("1"));
            }

            @Override
            public void onResponse(JsonNotGather response, int id) {
                // Code 200 with at least one item delivers the data; 200 with a null or empty
                // list, and 202, report status 0; any other code reports status 1.
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        mPresenter.setListData(response.getData(), !page.equals("1"));
                    } else {
                        mPresenter.setError(0, !page.equals("1"));
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.setError(0, !page.equals("1"));
                } else {
                    mPresenter.setError(1, !page.equals("1"));
                }
            }
        });
    }
}
