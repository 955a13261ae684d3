/*
 * Fetches a leader's record list over HTTP, passing the leader id as a query parameter, and turns
 * each outcome into one presenter callback: setRecord for a non-empty list, setError otherwise.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician.detail.record;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPoliticianRecord;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PoliticianRecordModel implements PoliticianRecordContract.PoliticianRecordModel {

    private PoliticianRecordPresenter mPresenter;

    PoliticianRecordModel(PoliticianRecordPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getRecord(String leaderId) {
        // The request runs asynchronously; the callback parses the body into JsonPoliticianRecord
        // and calls the presenter from there, not from this method.
        OkHttpUtils.get()
                .url("http://conf.example/App_Config/gov/resume")
                .addParams("leaderId", leaderId)
                .build()
                .execute(new GenericsCallback<JsonPoliticianRecord>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request or parsing failures end here and reach the view as a retry
                        // message.
                        mPresenter.setError("获取数据失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonPoliticianRecord response, int id) {
                        // Code 200 with data yields the list. Code 200 with a null or empty list,
                        // and code 202, both report the empty-content message. Any other code
                        // reports a generic error.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setRecord(response.getData());
                            } else {
                                mPresenter.setError("暂无任何内容！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("获取数据出错，请重新尝试！");
                        }
                    }
                });
    }
}
