/*
 * Fetches one page of live rooms with an HTTP GET and reports the outcome to the presenter. The
 * request carries the site tag, a fixed siteId and the cursor pair. LivesCalback parses the body
 * into JsonLives and hands onResponse either the room list or null when the code is not 200.
 * Whether the result counts as load-more comes only from liveId: "0" is a fresh load, and any
 * other value is a load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live;

import com.google.gson.Gson;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.LiveRoomBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonLives;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveListModel implements LivesListContract.LiveListModel {
    private final LivesListContract.LiveListPresenter presenter;

    /**
     * 构造方法
     */
    LiveListModel(LivesListContract.LiveListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getLiveList(final String liveId, String liveType) {
        OkHttpUtils
                .get()
                .url("http://conf.example/App_Config/live/liveList")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", "211")
                .addParams("liveId", liveId)
                .addParams("liveType", liveType)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new LivesCalback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A cancelled request reports nothing, so the view isn't updated after
                        // cancellation.
                        if (!call.isCanceled()) {
                            presenter.error("获取数据失败", !liveId.equals("0"));
                        }
                    }

                    @Override
                    public void onResponse(List<LiveRoomBean> list, int i) {
                        // Null here means the response code was not 200; an empty list still goes
                        // to success, where the presenter turns it into empty.
                        if (list == null) {
                            //返回空数据 || 数据解析错误
                            presenter.error("获取数据失败", !liveId.equals("0"));
                        } else {
                            presenter.success(list, !liveId.equals("0"));
                        }
                    }
                });
    }


    /**
     * 自定义Callback，返回 List<LiveRoomBean>；code 不为200时返回null
     */
    abstract class LivesCalback extends Callback<List<LiveRoomBean>> {
        @Override
        public List<LiveRoomBean> parseNetworkResponse(Response response, int i) throws Exception {
            String s = response.body().string();
            JsonLives mJsonLives = new Gson().fromJson(s, JsonLives.class);
            // Only code 200 counts as success; any other code makes the list null.
            if (mJsonLives.getCode() == 200) {//请求成功
                return mJsonLives.getData();
            } else {
                return null;
            }
        }
    }
}
