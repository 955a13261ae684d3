/*
 * Sends the add-circle screen's server requests and reports each outcome back to the presenter
 * given at construction. Most requests build a key from a millisecond timestamp and encrypt a
 * parameter string under it with DESedeUtil. The encrypted body is posted with OkHttpUtils, and
 * the same key goes to DeCodeGenericsCallback to decode the reply. A 200 reply calls the
 * presenter's success method, and other codes call a failure method, except in getCheckType, which
 * falls back to mode 0. The calls are asynchronous, so results reach the presenter later in
 * callbacks rather than as return values.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleAdd;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleCheckType;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleTopic;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCoin;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCircleModel implements AddCircleContract.AddCircleModel {

    /**
     * The only field. Each request keeps its own key and URL in locals, so calls that overlap
     * share nothing but this receiver.
     */
    private final AddCircleContract.AddCirclePresenter presenter;

    AddCircleModel(AddCircleContract.AddCirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getTagList() {
        // The timestamp has 17 digits: 4 for the year, 2 each for month, day, hour, minute and
        // second, and 3 for milliseconds. The same string goes into the key and into the URL's
        // timestamp query parameter, so both come from one format call. A new formatter is made
        // per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = df.format(new Date());
        String codeKey = "<KEY_PREFIX>" + time + "<KEY_SUFFIX>";
        String url = "http://societyapi.example/api?timestamp=" + time;

        String params = "siteId=211&method=tagList";

        String body = DESedeUtil.encryptMode(codeKey, params);
        // The tag ties the request to the app context, so OkHttpUtils can cancel it by that tag.
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
                .content(body)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonCircleTopic>(new JsonGenericsSerializator(), codeKey) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A canceled call is not reported, so cancelling leaves the presenter untouched.
                if (!call.isCanceled()) {
                    presenter.getTagError();
                }
            }

            @Override
            public void onResponse(final JsonCircleTopic response, int id) {
                // Only code 200 delivers the tag list; any other code is handled the same way as a
                // network failure.
                if (response.getCode() == 200) {
                    presenter.getTagSuccess(response.getData());
                } else {
                    presenter.getTagError();
                }
            }
        });
    }

    @Override
    public void postData(HashMap<String, String> map) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = df.format(new Date());
        String codeKey = "<KEY_PREFIX>" + time + "<KEY_SUFFIX>";
        String url = "http://societyapi.example/api?timestamp=" + time;

        // Joins key=value pairs with &, URL-encoding both sides; for example a content value of "a
        // b&c" becomes content=a+b%26c. HashMap has no fixed order, so the order of the pairs can
        // differ between calls.
        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        Map.Entry<String, String> entry;
        StringBuilder params = new StringBuilder();
        while (entries.hasNext()) {
            entry = entries.next();
            if (params.length() > 0) {
                params.append("&");
            }
            params.append(encodeFormValue(entry.getKey()));
            params.append("=");
            params.append(encodeFormValue(entry.getValue()));
        }

        String body = DESedeUtil.encryptMode(codeKey, params.toString());
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
                .content(body)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleAdd>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            presenter.postError("网络异常，提交失败！");
                        }
                    }

                    @Override
                    public void onResponse(final JsonCircleAdd response, int id) {

                        // Code 155 gets a fixed message saying an administrator has restricted the
                        // user from posting. Other non-200 codes are turned into text by
                        // LoginUtils.getCircleMessage.
                        if (response.getCode() == 200) {
                            // On success, only the new topic id is passed on.
                            presenter.postSuccess(response.getData().getTopicId());
                        } else if (response.getCode() == 155) {
                            presenter.postError("提交失败，您已被管理员限制言论！");
                        } else {
                            presenter.postError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * String.valueOf turns null into the text "null", so a missing value is sent as that word
     * instead of failing. Java platforms must support UTF-8, so the catch branch, which returns
     * the text unencoded, is not expected to run.
     */
    private static String encodeFormValue(String value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    @Override
    public void getUpToken(final boolean isUp) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = df.format(new Date());
        String codeKey = "<KEY_PREFIX>" + time + "<KEY_SUFFIX>";
        String url = "http://societyapi.example/api?timestamp=" + time;

        String params = "siteId=211&method=getUpToken";

        String body = DESedeUtil.encryptMode(codeKey, params);
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
                .content(body)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), codeKey) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    presenter.getTokenError();
                }
            }

            @Override
            public void onResponse(final JsonUpToken response, int id) {

                if (response.getCode() == 200) {
                    presenter.getTokenSuccess(response.getData(), isUp);
                } else {
                    presenter.getTokenError();
                }
            }
        });
    }

    @Override
    public void getCheckType(final boolean isUp) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = df.format(new Date());
        String codeKey = "<KEY_PREFIX>" + time + "<KEY_SUFFIX>";
        String url = "http://societyapi.example/api?timestamp=" + time;

        String params = "siteId=211&method=siteInfo";
        String body = DESedeUtil.encryptMode(codeKey, params);
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
                .content(body)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleCheckType>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        presenter.setCheckType(0, isUp);
                    }

                    @Override
                    public void onResponse(final JsonCircleCheckType response, int id) {
                        if (response.getCode() == 200) {
                            presenter.setCheckType(response.getData().getMode(), isUp);
                        } else {
                            presenter.setCheckType(0, isUp);
                        }
                    }
                });
    }

    @Override
    public void getCoin(String mUserName) {
        // Unlike the other requests, the URL and key come from DESedeUtil.encodeMapUrl under the
        // map keys "url" and "codeKey". The body is a JSON object rather than form pairs, and no
        // tag is set on this request.
        final Map<String, String> map = DESedeUtil.encodeMapUrl("http://mps.example/api");
        JSONObject json = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever fields were
        // added before it.
        try {
            json.put("siteId", 211);
            json.put("version", MyConfig.version);
            json.put("name", "gainCoin");
            json.put("username", mUserName);
            json.put("type", 6);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String body = DESedeUtil.encryptMode(map.get("codeKey"), json.toString());
        OkHttpUtils.postByte().url(map.get("url"))
                .content(body)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCoin>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This reports network errors even for canceled calls, unlike the tag,
                        // post and token requests.
                        presenter.getCoinFailure("网络异常！");
                    }

                    @Override
                    public void onResponse(final JsonCoin response, int id) {

                        if (response.getCode() == 200) {
                            presenter.getCoinSuccess(response.getData());
                        } else {
                            presenter.getCoinFailure(LoginUtils.getScoreMessage(response.getCode()));
                        }
                    }
                });
    }
}
