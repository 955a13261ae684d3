/*
 * Sends the two requests of a password reset and reports each outcome to the view it was built
 * with. getCode asks the server for a verification code for a phone number, and goConfirm then
 * submits the phone, the new password and that code. Both follow the same path: check
 * connectivity, get a URL and key pair from DESedeUtil.encodeMapUrl, encrypt a query-style string
 * with the key, post it as bytes, and decode the reply with the same key. A reply code of 200
 * means success. A transport error, no connectivity or any other code goes to the view's error
 * callback for that request.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.modifypwd;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUser;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class NewModifyPresenterModel implements NewModifyContract.NewModifyPresenterModel {
    /**
     * Receives the outcome of both requests; it is called from the network callbacks after each
     * request ends.
     */
    private NewModifyContract.NewModifyView view;

    public NewModifyPresenterModel(NewModifyContract.NewModifyView view) {
        this.view = view;
    }

    @Override
    public void getCode(String phone) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            // The map gives both the "url" to post to and the "codeKey" that encrypts the body
            // here and decrypts the reply in the callback, so the two always come from the same
            // lookup.
            Map<String, String> codeStringMap = DESedeUtil.encodeMapUrl("http://conf.app.example/App_Config/user/newGetCaptcha");
            // siteId is fixed at 211 and type at "2", and the phone is appended as given with no
            // URL encoding; e.g. 13800000000 gives "siteId=211&type=2&telphone=13800000000" before
            // encryption.
            String content = "siteId=" + 211 + "&type=" + "2" + "&telphone=" + phone;
            OkHttpUtils.postByte().url(codeStringMap.get("url"))
                    .content(DESedeUtil.encryptMode(codeStringMap.get("codeKey"), content))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .build().execute(new DeCodeGenericsCallback<BaseBean>(
                    new JsonGenericsSerializator(), codeStringMap.get("codeKey")
                    ) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    view.getCodeError("网络繁忙，请稍后再试");
                }

                @Override
                public void onResponse(BaseBean baseBean, int id) {
                    // Only 200 counts as success; every other server code gets the same fixed
                    // failure message.
                    if (baseBean.getCode() == 200) {
                        view.getCodeSuccess();
                    } else {
                        view.getCodeError("获取验证码失败!");
                    }
                }
            });
        } else {
            view.getCodeError("请检查网络...");

        }
    }

    @Override
    public void goConfirm(String phone, String password, String code) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            Map<String, String> codeStringMap = DESedeUtil.encodeMapUrl("http://conf.app.example/App_Config/user/newChangePassword");
            // Same layout as getCode, with the phone sent as username; the password is sent
            // exactly as passed in, and no hashing is done here.
            String content = "siteId=" + 211 + "&password=" + password + "&username=" + phone + "&captcha=" + code;
            OkHttpUtils.postByte().url(codeStringMap.get("url"))
                    .content(DESedeUtil.encryptMode(codeStringMap.get("codeKey"), content))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .build().execute(new DeCodeGenericsCallback<JsonUser>(
                    new JsonGenericsSerializator(), codeStringMap.get("codeKey")
            ) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    view.modifyError("网络繁忙，请稍后再试");

                }

                @Override
                public void onResponse(JsonUser response, int id) {
                    if (response.getCode() == 200) {
                        view.modifySuccess();
                    } else {
                        // Non-200 codes are turned into a message by LoginUtils.getMessage, unlike
                        // getCode, which uses one fixed message.
                        view.modifyError(LoginUtils.getMessage(response.getCode()));
                    }


                }
            });
        } else {
            view.modifyError("请检查网络...");
        }
    }
}
