/*
 * Fetches the leader list for a govId with an HTTP GET, passing govId as a query parameter. It
 * then maps the parsed JSON reply onto the presenter's two callbacks, reporting every outcome
 * through either setList or setError.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician.fragment;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPoliticianLeader;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PoliticianListModel implements PoliticianListContract.PoliticianListModel {

    private PoliticianListPresenter mPresenter;

    PoliticianListModel(PoliticianListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getLeaderList(String govId) {
        OkHttpUtils.get().url("http://conf.app.example/App_Config/gov/leader").addParams("govId", govId).build().execute(new GenericsCallback<JsonPoliticianLeader>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request reports a generic retry message.
                mPresenter.setError("获取数据失败，请重新尝试！");
            }

            @Override
            public void onResponse(JsonPoliticianLeader response, int id) {
                // Code 200 with at least one item goes to setList. Code 200 with null or empty
                // data, and code 202, both report 暂无任何内容 ('no content yet'), which the fragment
                // shows as empty content. Any other code reports an error message.
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0)
                        mPresenter.setList(response.getData());
                    else mPresenter.setError("暂无任何内容！");
                } else if (response.getCode() == 202) {
                    mPresenter.setError("暂无任何内容！");
                } else {
                    mPresenter.setError("获取数据出错，请重新尝试！");
                }
            }
        });
    }

}
