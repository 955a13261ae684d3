/*
 * Sends the HTTP requests behind a voting activity's player list and reports each outcome to the
 * presenter given at construction. Each public method builds one OkHttpUtils request, runs it
 * asynchronously and answers through mPersenter. Results go to onSuccess, onVoteSuccess or
 * onSearchSuccess. Failures go to onError with a channel number the presenter uses to pick the
 * view callback: 1 for list loads, 2 for votes, 3 for search. The vote request differs from the
 * rest: its body is encrypted by DESedeUtil.encryptMode under a key built from the current
 * timestamp, and the same key is handed to the response callback.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.list;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPlayerList;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class PlayerListModel implements PlayerListContract.PlayerListModel {

    /**
     * Receives every result and error; final, so it is fixed once in the constructor.
     */
    private final PlayerListContract.PlayerListPresenter mPersenter;

    public PlayerListModel(PlayerListContract.PlayerListPresenter presenter) {
        mPersenter = presenter;
    }

    @Override
    public void getPlayerLiset(String actId, final String page, String type) {
        // The request is tagged with the shared application context, the tag under which
        // OkHttpUtils groups requests for cancellation.
        OkHttpUtils
                .get()
                .url("http://vote-service.example/player/listByVote")
                .addParams("actId", actId)
                .addParams("page", page)
                .addParams("type", type)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonPlayerList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is not reported. Every other failure reaches the
                        // presenter as the same no-network message, whatever the exception.
                        if (!call.isCanceled())
                            mPersenter.onError(1, "无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void onResponse(JsonPlayerList response, int id) {
                        // Only code 200 counts as success. Any other code shows the generic
                        // error_str resource rather than the server's message.
                        if (response.getCode() == 200) {
                            mPersenter.onSuccess(response.getData(), page);
                        } else
                            mPersenter.onError(1, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                    }
                });
    }

    @Override
    public void getPlayerListByTime(String actId, final String playerId, String type) {
        OkHttpUtils
                .get()
                .url("http://vote-service.example/player/list")
                .addParams("actId", actId)
                .addParams("playerId", playerId)
                .addParams("type", type)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonPlayerList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            mPersenter.onError(1, "无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void onResponse(JsonPlayerList response, int id) {
                        if (response.getCode() == 200) {
                            // playerId goes into the presenter's page slot. If the list is empty,
                            // a playerId of "1" therefore shows the empty state, and any other
                            // value is treated as no more data.
                            mPersenter.onSuccess(response.getData(),  playerId);
                        } else
                            mPersenter.onError(1, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                    }
                });
    }

    @Override
    public void vote(int actId, String userName, final Integer playerId) {
        // Seventeen digits: four for the year, then two each for month, day, hour, minute and
        // second, then three for milliseconds. The device's default time zone applies.
        String format_time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // Per-request key that changes every millisecond; the same format_time also goes into the
        // URL on the next line.
        String key_time = "KEY_PREFIX" + format_time + "KEY_SUFFIX";
        String url = "http://vote-service.example/vote/addVoteEncrypt?timestamp=" + format_time;
        // Form-style body before encryption. number is always 1, so each call casts one vote.
        String content = "actId=" + actId + "&userName=" + userName + "&playerId=" + playerId + "&number=1";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key_time, content))
                .mediaType(mediaType)
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key_time) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            mPersenter.onError(2, "无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // 206 (daily votes used), 207 (activity votes used), 215 and 216 (one vote
                        // per player) map to fixed messages. 208 and any unlisted code show the
                        // server's own message.
                        switch (response.getCode()) {
                            case 200:
                                mPersenter.onVoteSuccess();
                                break;
                            case 206:
                                mPersenter.onError(2, "您已用完今日票数");
                                break;
                            case 207:
                                mPersenter.onError(2, "本次活动您的票数已用完");
                                break;
                            case 208:
                                mPersenter.onError(2, response.getMessage());
                                break;
                            case 215:
                            case 216:
                                mPersenter.onError(2, "对同一选手只能投一票");
                                break;

                            default:
                                mPersenter.onError(2, response.getMessage());
                                break;
                        }
                    }
                });
    }

    @Override
    public void searchData(String actId, String text) {
        OkHttpUtils
                .get()
                .url("http://vote-service.example/player/search")
                .addParams("actId", actId)
                .addParams("text", text)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonPlayerList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            mPersenter.onError(3, "无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void onResponse(JsonPlayerList response, int id) {
                        if (response.getCode() == 200) {
                            mPersenter.onSearchSuccess(response.getData());
                        } else
                            mPersenter.onError(3, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                    }
                });
    }

}
