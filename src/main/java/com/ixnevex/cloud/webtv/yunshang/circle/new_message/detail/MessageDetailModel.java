/*
 * Fetches one page of messages with an HTTP GET and reports the outcome to MessageDetailPresenter.
 * Whether a request is a first page or a load-more comes only from lastId being "0". Data goes to
 * setMessageList. Failures and empty results go to setError, with an even code for a first page
 * and the next odd code for a load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.new_message.detail;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMessageDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MessageDetailModel implements MessageDetailContract.MessageDetailModel {
    
    private MessageDetailPresenter mPresenter;

    MessageDetailModel(MessageDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getMessageList(String phone, String lastTime, final String lastId, String type) {
        OkHttpUtils.get()
                .url("https://conf.app.example/App_Config/message/list")
                .addParams("siteId", "211")
                .addParams("devType", "Android")
                .addParams("phone", phone)
                .addParams("time", lastTime)
                .addParams("msgId", lastId)
                .addParams("type", type)
                .build().execute(new GenericsCallback<JsonMessageDetail>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport or parsing failures give code 0 or 1.
                if (lastId.equals("0")) {
                    mPresenter.setError(0, "网络或数据异常！");
                } else {
                    mPresenter.setError(1, "网络或数据异常！");
                }
            }

            @Override
            public void onResponse(JsonMessageDetail response, int id) {
                if (response.getCode() == 200) {
                    // A 200 whose data list is null or empty is treated like 202, as empty, so
                    // setMessageList never receives an empty list.
                    if (response.getData() != null && response.getData().size() > 0) {
                        if (lastId.equals("0")) {
                            mPresenter.setMessageList(response.getData(), false);
                        } else {
                            mPresenter.setMessageList(response.getData(), true);
                        }
                    } else {
                        if (lastId.equals("0")) {
                            mPresenter.setError(2, "暂无任何消息！");
                        } else {
                            mPresenter.setError(3, "暂无更多消息！");
                        }
                    }
                } else if (response.getCode() == 202) {
                    // Code 202 is reported as empty: 2 on a first page, 3 on load-more.
                    if (lastId.equals("0")) {
                        mPresenter.setError(2, "暂无任何消息！");
                    } else {
                        mPresenter.setError(3, "暂无更多消息！");
                    }
                } else {
                    // Any other response code gives 4 or 5.
                    if (lastId.equals("0")) {
                        mPresenter.setError(4, "请求消息失败！");
                    } else {
                        mPresenter.setError(5, "请求消息失败！");
                    }
                }
            }
        });
    }
}
