/*
 * Makes the comments tab's two network calls. Both are asynchronous and report only through the
 * presenter. A failed load reports code 1 and a failed send code 2, which is how the presenter
 * tells the two apart.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.comment;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonActComment;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActCommentModel implements ActCommentContract.ActCommentModel {
    private final ActCommentContract.ActCommentPresenter mPresenter;

    ActCommentModel(ActCommentContract.ActCommentPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getComments(int actId) {
        // Only page "1" is requested, so the tab never shows more than the first page of comments.
        OkHttpUtils.get()
                .url("http://vote-service.example/comment/list")
                .addParams("actId", String.valueOf(actId))
                .addParams("page", "1")
                .build()
                .execute(new GenericsCallback<JsonActComment>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport failure, including a cancelled call, is reported as a load
                        // error with a no-network message.
                        mPresenter.onError(1, "无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void onResponse(JsonActComment response, int id) {
                        // Code 200 hands the list over as it is, which may be empty or null. The
                        // presenter decides what an empty answer shows.
                        if (response.getCode() == 200) {
                            mPresenter.onComments(response.getData());
                        } else {
                            // Any other server code shows the app's generic error text, not the
                            // server's message.
                            mPresenter.onError(1, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }
                });
    }

    @Override
    public void send(int actId, String userName, String content) {
        OkHttpUtils.post()
                .url("http://vote-service.example/comment/add")
                .addParams("actId", String.valueOf(actId))
                .addParams("userName", userName)
                .addParams("content", content)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Code 2 routes this failure to the send path, shown as a toast.
                        mPresenter.onError(2, "评论失败，请检查您的网络...");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.onSendSuccess();
                        } else {
                            // A refused comment carries the server's own message to the toast.
                            mPresenter.onError(2, response.getMessage());
                        }
                    }
                });
    }
}
