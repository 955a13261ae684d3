/*
 * Sends two kinds of request to one endpoint for the user center: submitting an invite code and
 * fetching the user's coins. Both requests build the same JSON envelope in post and encrypt it
 * with the codeKey that DESedeUtil.encodeMapUrl returns next to the url. The encrypted body is
 * sent as JSON, and the reply goes to a DeCodeGenericsCallback built with that same codeKey. Each
 * outcome is reported to the presenter given to the constructor, either as a result or as a
 * message to show.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the coin service (DESede-encrypted JSON, the action in "name") for the user's coins and
 * hands it an invite code.
 */
public class UserCenterModel implements UserCenterContract.Model {
    /**
     * Receives every result. It is set only by the constructor, so both requests report to the
     * presenter that created this model.
     */
    private UserCenterContract.Presenter mPresenter;

    public UserCenterModel(UserCenterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Builds the envelope from the action in name, the app version, the stored userName, a fixed
     * siteId and, when key is not null, one extra field key=value. The map must hold url and
     * codeKey, and the caller gives its callback the same codeKey so the reply can be decrypted.
     */
    private void post(Map<String, String> map, String name, String key, String value, Callback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("version", MyConfig.version);
            jsonObject.put("username", AppContext.getApp().getConValue("userName"));
            jsonObject.put("siteId", 211);
            // getIntegral passes a null key, so its envelope holds only the four common fields.
            if (key != null) {
                jsonObject.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The encrypted string is the raw request body, and the callback runs when the call ends.
        OkHttpUtils.postByte().url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(callback);
    }

    @Override
    public void sendCode(String inviteCode) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://mps.sample-portal.example/api");
        post(map, "inviteCode", "inviteCode", inviteCode, new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.sendError("网络繁忙，请稍后再试");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // Only code 200 counts as success. Any other code shows the server's message, or a
                // fixed fallback when that message is empty.
                if (response.getCode() == 200) {
                    mPresenter.sendSuccess("邀请码提交成功！");
                } else {
                    mPresenter.sendError(StringUtils.isEmpty(response.getMessage()) ? "提交失败，请稍后再试" : response.getMessage());
                }
            }
        });
    }

    @Override
    public void getIntegral() {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://mps.sample-portal.example/api");
        post(map, "userIntegral", null, null, new DeCodeGenericsCallback<IntegralUserInfoBean>(new JsonGenericsSerializator(), map.get("codeKey")) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.integralError("获取金币失败，请稍后再试");
            }

            @Override
            public void onResponse(IntegralUserInfoBean response, int id) {
                // A 200 without data is also treated as a failure, so integralSuccess always gets
                // a bean whose data is set.
                if (response.getCode() == 200 && response.getData() != null) {
                    mPresenter.integralSuccess(response);
                } else {
                    mPresenter.integralError(StringUtils.isEmpty(response.getMessage()) ? "获取金币失败，请稍后再试" : response.getMessage());
                }
            }
        });
    }
}
