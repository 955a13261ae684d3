/*
 * Makes the campaign page's three network calls: the details, the sign-up check and the collect
 * toggle. Each call runs asynchronously and answers only through the presenter's callbacks, so
 * callers get nothing back and must wait for onSuccess, onError, checkResult or collecitonResult.
 * The details and check calls are tagged with the app context, and their error handlers stay
 * silent for a cancelled call.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonActDetails;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActNewDetailsModel implements ActNewDetailsContract.ActDetailsModel {
    private static final String HOST = "http://vote-service.example/";
    private final ActNewDetailsContract.ActDetailsPresenter mPresenter;

    ActNewDetailsModel(ActNewDetailsContract.ActDetailsPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getData(int actId, String userName) {
        // A null user name is sent as an empty string, so the details request always carries the
        // parameter.
        OkHttpUtils.get()
                .url(HOST + "activity/details")
                .addParams("actId", String.valueOf(actId))
                .addParams("userName", userName == null ? "" : userName)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonActDetails>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call reports nothing, so a page whose requests were
                        // cancelled is not handed an error.
                        if (!call.isCanceled()) {
                            mPresenter.onError(1, "无网络连接，请检查您的网络...");
                        }
                    }

                    @Override
                    public void onResponse(JsonActDetails response, int id) {
                        // Only code 200 counts as success. Any other server code becomes error
                        // code 1 with the app's generic error text, which the page shows as a load
                        // failure.
                        if (response.getCode() == 200) {
                            mPresenter.onSuccess(response.getData());
                        } else {
                            mPresenter.onError(1, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }
                });
    }

    @Override
    public void checkSign(int actId, String userName) {
        OkHttpUtils.get()
                .url(HOST + "apply/check")
                .addParams("actId", String.valueOf(actId))
                .addParams("userName", userName)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            // A failed request is passed on as -1. Since -1 is not 200, the
                            // presenter sends it to checkError like any refusal.
                            mPresenter.checkResult(-1);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // The server's code goes on unchanged. The presenter reads 200 as allowed
                        // and any other value as the sign-up state to show.
                        mPresenter.checkResult(response.getCode());
                    }
                });
    }

    @Override
    public void colleciton(int actId, String userName, String type) {
        OkHttpUtils.post()
                .url(HOST + "activity/collection")
                .addParams("actId", String.valueOf(actId))
                .addParams("userName", userName)
                .addParams("type", type)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This failure reports even for a cancelled call, as success false with a
                        // no-network message.
                        mPresenter.collecitonResult(false, "无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Code 200 is success. The server's message goes along in both cases and
                        // reaches the view only on failure.
                        mPresenter.collecitonResult(response.getCode() == 200, response.getMessage());
                    }
                });
    }
}
