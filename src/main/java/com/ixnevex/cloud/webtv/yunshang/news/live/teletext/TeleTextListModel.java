/*
 * Fetches one page of live scenes over HTTP for a sceneId cursor and reports the outcome to the
 * presenter. Each result carries an isLoadMore flag that is true whenever the cursor is not "0",
 * so the cursor sent is the only thing that separates a first-page request from a later page.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonTeleTextList;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class TeleTextListModel implements TeleTextListContract.TeleTextListModel {

    private TeleTextListPresenter mPresenter;

    public TeleTextListModel(TeleTextListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getDatas(final String sceneId) {
        // The request is tagged with the context held by ContextUtilts; siteId is fixed, so only
        // sceneId changes between calls.
        OkHttpUtils.get().url("http://live.example/scene/liveList").addParams("siteId", "211").addParams("sceneId", sceneId).tag(ContextUtilts.getInstance().getmContext()).build().execute(new GenericsCallback<JsonTeleTextList>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call reports nothing, so the view keeps its current state; any other
                // failure is reported as type 0.
                if (!call.isCanceled()) {
                    mPresenter.setError(0, "网络异常，加载失败！", !sceneId.equals("0"));
                }
            }

            @Override
            public void onResponse(JsonTeleTextList response, int id) {
                // Code 200 with at least one item passes the list on. A 200 with null or empty
                // data and code 202 both count as no content (type 2), and any other code is type
                // 1. Example: a load-more with cursor "26" that gets 202 reports no content with
                // isLoadMore true.
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        mPresenter.setDatas(response.getData(), !sceneId.equals("0"));
                    } else {
                        mPresenter.setError(2, "暂无任何内容！", !sceneId.equals("0"));
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.setError(2, "暂无任何内容！", !sceneId.equals("0"));
                } else {
                    mPresenter.setError(1, "解析出错，加载失败！", !sceneId.equals("0"));
                }
            }
        });
    }
}
