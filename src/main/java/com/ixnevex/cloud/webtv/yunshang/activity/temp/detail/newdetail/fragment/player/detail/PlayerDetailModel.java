/*
 * Fetches a player's details and submits a vote to the activity API, reporting each outcome to the
 * presenter given at construction. Both requests run asynchronously through OkHttpUtils. The
 * callbacks turn failures and response codes into onSuccess, onVoteSuccess or onError calls. Only
 * a network failure while loading details uses error code 1; every other error uses 2. The vote
 * body is encrypted with a key that contains a per-request timestamp, and that same key is handed
 * to the reply's callback.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPlayer;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class PlayerDetailModel implements PlayerDetailContract.PlayerDetailModel {

    /**
     * This receives every result; the model holds no other state.
     */
    private final PlayerDetailContract.PlayerDetailPresenter mPresenter;

    PlayerDetailModel(PlayerDetailContract.PlayerDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getPlayerDetail(String playerId) {
        // Sends a GET with playerId as a query parameter, tagged with the app context; the JSON
        // reply is parsed into JsonPlayer.
        OkHttpUtils
                .get()
                .url("http://actapi.example/player/details")
                .addParams("playerId", playerId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonPlayer>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call also arrives here. It is skipped so that cancelling
                        // does not show a network error.
                        if (!call.isCanceled()) {
                            mPresenter.onError(1, "无网络连接，请检查您的网络...");
                        }
                    }

                    @Override
                    public void onResponse(JsonPlayer response, int id) {
                        // Only code 200 passes the data on; any other code shows the generic error
                        // string, even if data is present.
                        if (response.getCode() == 200) {
                            mPresenter.onSuccess(response.getData());
                        } else {
                            mPresenter.onError(2, ContextUtilts.getInstance().getmContext().getString(R.string.error_str));
                        }
                    }
                });

    }

    @Override
    public void vote(Integer actId, String userName, Integer playerId) {
        // A 17-digit timestamp down to the millisecond. It goes both into the URL and inside the
        // key, so the two match for this request.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String secretKey = "<KEY_PREFIX>" + timestamp + "<KEY_SUFFIX>";
        String url = "http://actapi.example/vote/addVoteEncrypt?timestamp=" + timestamp;
        // Form-style parameters, with number fixed at 1 so each call casts one vote. For example,
        // actId 3, userName u and playerId 9 give actId=3&userName=u&playerId=9&number=1.
        String info = "actId=" + actId + "&userName=" + userName + "&playerId=" + playerId + "&number=" + 1;
        // 提交的数据经 DESede 加密
        String data = DESedeUtil.encryptMode(secretKey, info);
        // The encrypted string is sent as the raw body. The decoding callback is given the same
        // secretKey that was used for encryption.
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(data)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), secretKey) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    mPresenter.onError(2, "无网络连接，请检查您的网络...");
                }
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // 206 and 207 mean that the daily vote allowance and the whole activity's
                // allowance are used up. 208 and any unlisted code show the server's own message.
                switch (response.getCode()) {
                    case 200:// 投票成功
                        mPresenter.onVoteSuccess();
                        break;
                    case 206:
                        mPresenter.onError(2, "您已用完今日票数");
                        break;
                    case 207:
                        mPresenter.onError(2, "本次活动您的票数已用完");
                        break;
                    case 208:
                        mPresenter.onError(2, response.getMessage());
                        break;
                    // 215 falls through to 216's message that a player can receive only one vote
                    // from the same user.
                    case 215:
                    case 216:// 对同一选手只能投一票
                        mPresenter.onError(2, "对同一选手只能投一票");
                        break;
                    default:
                        mPresenter.onError(2, response.getMessage());
                }
            }
        });
    }
}
