/*
 * Sends the moment-feed and comment requests for a circle screen and reports each outcome to the
 * presenter given at construction. Each method builds a fresh key from the current timestamp and
 * encrypts a form-style parameter string with it. It posts the result to the API and hands the
 * same key to the response callback. The callbacks sort each reply into success, empty or failure,
 * and call the matching presenter method; nothing is returned to the caller.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleHome;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleMomentModel implements CircleMomentContract.CircleMomentModel {

    /**
     * Receives every result; both methods report only through callbacks on this presenter, never
     * through return values.
     */
    private CircleMomentPresenter mPresenter;

    public CircleMomentModel(CircleMomentPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getContent(String userName, final String lastTopicId) {
        // The pattern gives 17 digits at millisecond precision, and the same string goes into both
        // the key and the URL query, so the two always agree for one request.
        final String request_time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // per-request DESede key derived from the request timestamp
        final String secret = "<KEY_PREFIX>" + request_time + "<KEY_SUFFIX>";
        String url = "http://api.example/api?timestamp=" + request_time;

        // The user name sent to the server is read from the app's stored config, not taken from
        // the method's userName parameter.
        String app_uid = (String) AppContext.getApp().getConValue("userName");
        // The callbacks below treat a lastTopicId of exactly "0" as a first load and any other
        // value as a request for a further page.
        String content = "siteId=211&method=homePage&username=" + app_uid + "&lastTopicId=" + lastTopicId;
        // The encrypted text becomes the request body, and the same secret string is passed to the
        // callback that handles the reply.
        String content_encrypt = DESedeUtil.encryptMode(secret, content);
        OkHttpUtils
                .postByte()
                .url(url)
                .content(content_encrypt)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleHome>(new JsonGenericsSerializator(), secret) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // First loads report even error codes and paging requests odd ones, so the
                        // presenter can tell a failed first load from a failed further page.
                        if ("0".equals(lastTopicId)) {
                            mPresenter.setError(0, "网络异常，加载失败！");
                        } else {
                            mPresenter.setError(1, "网络异常，获取失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleHome response, int id) {
                        // For example, code 200 with an empty list and lastTopicId "0" ends in
                        // setError(2, ...), while the same reply for a later page gives
                        // setError(3, "no more").
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                if ("0".equals(lastTopicId)) {
                                    // The boolean is false for a first load and true when the new
                                    // items follow an existing page.
                                    mPresenter.setContent(response.getData(), false);
                                } else {
                                    mPresenter.setContent(response.getData(), true);
                                }
                            } else {
                                if ("0".equals(lastTopicId)) {
                                    mPresenter.setError(2, "暂无任何内容！");
                                } else {
                                    mPresenter.setError(3, "no more");
                                }
                            }
                        } else {
                            if ("0".equals(lastTopicId)) {
                                // Any code other than 200 is turned into a message by LoginUtils;
                                // only the error number depends on whether this was a first load.
                                mPresenter.setError(4, LoginUtils.getCircleMessage(response.getCode()));
                            } else {
                                mPresenter.setError(5, LoginUtils.getCircleMessage(response.getCode()));
                            }
                        }
                    }
                });
    }

    @Override
    public void sendComment(String topicId, String content, final String dstUsername) {

        final String request_time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // per-request DESede key derived from the request timestamp
        final String secret = "<KEY_PREFIX>" + request_time + "<KEY_SUFFIX>";
        String url = "http://api.example/api?timestamp=" + request_time;

        String app_uid = (String) AppContext.getApp().getConValue("userName");
        try {
            // The body is form text, so the comment is encoded to keep an "&" or "=" in it whole.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the raw comment is sent as it is; UTF-8 is a charset every Java
            // runtime must support, so this branch should not run in practice.
            e.printStackTrace();
        }
        // For example, the comment "a&b=c" arrives here as "a%26b%3Dc", so it stays one value; a
        // space becomes "+".
        String data = "siteId=211&method=createPost&username=" + app_uid + "&topicId=" + topicId + "&content="
                + content + "&reply=" + dstUsername;
        String content_encrypt = DESedeUtil.encryptMode(secret, data);
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(content_encrypt)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleComment>(new JsonGenericsSerializator(), secret) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.commentError("网络异常，评论失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleComment response, int id) {
                        if (response.getCode() == 200) {
                            // The last argument is 1 when the comment replies to a named user and
                            // 0 for a plain comment on the topic.
                            if (StringUtils.isNotEmpty(dstUsername)) {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 1);
                            } else {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 0);
                            }
                        } else if (response.getCode() == 155) {
                            // Code 155 gets its own fixed message (posting restricted by an
                            // administrator) instead of the LoginUtils lookup used for other
                            // codes.
                            mPresenter.commentError("您已经被管理员限制言论！");
                        } else {
                            mPresenter.commentError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

}
