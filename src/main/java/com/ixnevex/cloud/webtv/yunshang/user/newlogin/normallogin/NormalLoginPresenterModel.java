/*
 * Runs the two-step account login and reports the result to the view. goLogin posts the username
 * and password, encrypted with a key from DESedeUtil.encodeMapUrl, to the login endpoint. On a 200
 * reply it stores the returned token in the app's config data and in Hawk, then calls getUserInfo
 * with the username from the reply. getUserInfo fetches the profile with a plain GET and passes
 * its data to loginSuccess. No connectivity, a transport error in either request, or a non-200
 * login code ends in loginError instead.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.normallogin;

import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUser;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUserInfo;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class NormalLoginPresenterModel implements NormalLoginContract.NormalLoginPresenterModel {

    private NormalLoginContract.NormalLoginView view;

    public NormalLoginPresenterModel(NormalLoginContract.NormalLoginView view) {
        this.view = view;
    }

    @Override
    public void goLogin(String username, String password) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            Map<String, String> codeStringMap = DESedeUtil.encodeMapUrl("http://conf.app.example/App_Config/user/newLogin");
            // The password is whatever the caller passes; NormalLoginFragment passes an MD5 hash,
            // giving e.g. "siteId=211&password=<hash>&username=13800000000".
            String content = "siteId=" + 211 + "&password=" + password + "&username=" + username;
            OkHttpUtils.postByte().url(codeStringMap.get("url"))
                    .content(DESedeUtil.encryptMode(codeStringMap.get("codeKey"), content))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .build().execute(new DeCodeGenericsCallback<JsonUser>(
                    new JsonGenericsSerializator(), codeStringMap.get("codeKey")
            ) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    view.loginError("网络繁忙，请稍后再试");

                }

                @Override
                public void onResponse(JsonUser response, int id) {
                    if (response.getCode() == 200) {
                        // The token goes to two stores, the config map under "loginToken" and Hawk
                        // under "token"; both are written before the profile request starts, so
                        // they are set by the time loginSuccess runs.
                        AppContext.getApp().getConfData().put("loginToken", response.getData().getToken());
                        Hawk.put("token", response.getData().getToken());
                        // The profile is fetched with the username returned by the server, not the
                        // one typed in.
                        getUserInfo(response.getData().getUsername());
                    } else {
                        view.loginError(LoginUtils.getMessage(response.getCode()));

                    }


                }
            });

        } else {
            view.loginError("请检查网络...");
        }
    }

    private void getUserInfo(String phone) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            // This request is a plain GET with query parameters and no key, which is why it uses
            // GenericsCallback instead of DeCodeGenericsCallback.
            OkHttpUtils.get()
                    .url("http://conf.app.example/App_Config/user/getUserInfo")
                    .addParams("username", phone)
                    .addParams("siteId", String.valueOf(211))
                    .build().execute(new GenericsCallback<JsonUserInfo>(
                    new JsonGenericsSerializator()
            ) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // An error here comes after the token has been stored, so the view sees a
                    // login error while both token entries stay saved.
                    view.loginError("网络繁忙，请稍后再试");
                }

                @Override
                public void onResponse(JsonUserInfo jsonUserInfo, int id) {
                    // The reply's code is not checked, and its data is passed on as the logged-in
                    // user's info.
                    view.loginSuccess(jsonUserInfo.getData());

                }
            });
        } else {
            view.loginError("请检查网络...");
        }
    }

}
