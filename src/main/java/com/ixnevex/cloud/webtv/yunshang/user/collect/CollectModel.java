/*
 * Loads one page of the signed-in user's collected news and removes a single collected article,
 * and reports each outcome to the presenter it was built with. Both requests read userName from
 * the app's config store and are tagged with the shared context. Results arrive asynchronously
 * through OkHttp callbacks. A page id of "0" marks the first page, and it selects its own error
 * codes so the presenter can tell an empty or failed first load from the end of paging.
 */
package com.ixnevex.cloud.webtv.yunshang.user.collect;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * CollectModel
 */

public class CollectModel implements CollectContract.CollectModel {

    /**
     * Receives every result; it is set once in the constructor and never replaced.
     */
    private CollectPresenter mPresenter;

    public CollectModel(CollectPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getData(final String pageId) {
        // The stored user name selects whose collection is listed.
        String userName = (String) AppContext.getApp().getConValue("userName");

        OkHttpUtils
                .get()
                .url("http://conf.sample-portal.example/App_Config/app/CollectNews")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", String.valueOf(211))
                .addParams("ID", pageId)
                .addParams("userName", userName)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A call cancelled through its tag reports nothing.
                        if (!call.isCanceled()) {
                            // Error codes here: 0 for a failed first page, 1 for a failed later
                            // page.
                            if ("0".equals(pageId)) {
                                mPresenter.setError(0, "网络异常，加载失败！");
                            } else {
                                mPresenter.setError(1, "网络异常，加载失败！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(JsonNotGather response, int id) {
                        // Outcomes traced: code 200 with items calls setDatas, with false for the
                        // first page and true for later pages. Code 200 with no items and code 202
                        // both give 2 on the first page and 3 ("no more") after it. Any other code
                        // gives 4 on the first page or 5 after it.
                        if (response.getCode() == 200) {
                            if ("0".equals(pageId)) {
                                // A null list and an empty list are handled the same way.
                                if (response.getData() != null && response.getData().size() > 0) {
                                    mPresenter.setDatas(response.getData(), false);
                                } else {
                                    mPresenter.setError(2, "暂无收藏，快去收藏吧！");
                                }
                            } else {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    mPresenter.setDatas(response.getData(), true);
                                } else {
                                    mPresenter.setError(3, "no more");
                                }
                            }
                        } else if (response.getCode() == 202) {
                            if ("0".equals(pageId)) {
                                mPresenter.setError(2, "暂无收藏，快去收藏吧！");
                            } else {
                                mPresenter.setError(3, "no more");
                            }
                        } else {
                            if ("0".equals(pageId)) {
                                mPresenter.setError(4, "解析出错，加载失败！");
                            } else {
                                mPresenter.setError(5, "解析出错，加载失败！");
                            }
                        }
                    }
                });
    }

    @Override
    public void cancelCollect(String id) {
        // The delete endpoint is read from config, and the method parameter selects the delete
        // action.
        String httpUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .get()
                .url(httpUrl)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("method", "deleteCollectArticle")
                .addParams("userName", userName)
                .addParams("siteId", String.valueOf(211))
                .addParams("articleID", id)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a real failure is logged and reported as an error; a cancelled call
                        // goes to the presenter's cancelCollect callback instead.
                        if (!call.isCanceled()) {
                            Log.i("@@取消收藏出错", e.getMessage());
                            mPresenter.cancelCollectError("网络异常，请稍后重试!");
                        } else {
                            mPresenter.cancelCollect();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("@@取消收藏", response);
                        // Success is judged by the substring appearing anywhere in the raw body,
                        // with no JSON parsing, so any other body, including an empty one, counts
                        // as failure.
                        if (response.contains("SUCCESS")) {
                            mPresenter.cancelCollectSuccess();
                        } else {
                            mPresenter.cancelCollectError("取消失败，请稍后重试！");
                        }
                    }
                });
    }
}
