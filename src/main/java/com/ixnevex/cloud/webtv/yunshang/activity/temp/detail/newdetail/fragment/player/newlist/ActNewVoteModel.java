/*
 * Sends one encrypted batch vote carrying a JSON array of player votes and reports the outcome to
 * the presenter. It follows the same steps as the single vote in PlayerListModel. It builds a
 * millisecond timestamp, wraps it into a per-request key and puts it in the URL. It then encrypts
 * a form-style body with DESedeUtil.encryptMode under that key and passes the key to the response
 * callback. Every outcome ends in exactly one call to onVoteSuccess or onVoteError.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import com.alibaba.fastjson.JSONArray;
import com.ixnevex.cloud.webtv.yunshang.base.BaseStringBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class ActNewVoteModel implements ActNewVoteContract.ActNewVoteModel {
    private ActNewVotePresenter mPresenter;

    ActNewVoteModel(ActNewVotePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void doVote(String actId, String userName, JSONArray playVote) {
        String format_time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key_time = "KEY_PREFIX" + format_time + "KEY_SUFFIX";
        String url = "http://vote-service.example/vote/extraAddVote?timestamp=" + format_time;
        // siteId is always 211. playVote is joined through string concatenation, which inserts the
        // JSONArray's JSON text.
        String content = "actId=" + actId + "&userName=" + userName + "&siteId=211&playVote=" + playVote;
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key_time, content))
                .mediaType(mediaType)
                .build()
                .execute(new DeCodeGenericsCallback<BaseStringBean>(new JsonGenericsSerializator(), key_time) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every failure, cancelled calls included, is reported as the no-network
                        // message.
                        mPresenter.onVoteError("无网络连接，请检查您的网络...");
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        // Success carries a string. 223 passes the server's data on, while 200 and
                        // 224 both pass the literal "no_coin". Error codes map to the same
                        // messages as PlayerListModel.vote.
                        switch (response.getCode()) {
                            case 200:
                                mPresenter.onVoteSuccess("no_coin");
                                break;
                            case 223:
                                mPresenter.onVoteSuccess(response.getData());
                                break;
                            case 224:
                                mPresenter.onVoteSuccess("no_coin");
                                break;
                            case 206:
                                mPresenter.onVoteError("您已用完今日票数");
                                break;
                            case 207:
                                mPresenter.onVoteError("本次活动您的票数已用完");
                                break;
                            case 208:
                                mPresenter.onVoteError(response.getMessage());
                                break;
                            case 215:
                            case 216:
                                mPresenter.onVoteError("对同一选手只能投一票");
                                break;

                            default:
                                mPresenter.onVoteError(response.getMessage());
                                break;
                        }
                    }
                });
    }

}
