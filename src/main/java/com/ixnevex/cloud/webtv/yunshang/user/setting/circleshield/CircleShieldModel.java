/*
 * Sends the current user's defriend-list, block and unblock requests to a social-service endpoint
 * and reports each result to the presenter given at construction. Each method builds a DESedeUtil
 * key from a fixed prefix, the current timestamp and a fixed suffix. It encrypts a form-style
 * query with that key, posts the bytes, and gives the same key to the response callback. Results
 * arrive asynchronously through the presenter's success and error methods. The calls do not depend
 * on one another, and the presenter is the only state they share.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleShield;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleShieldModel implements CircleShieldContract.CircleShieldModel {
    /**
     * Receives every callback result; it is set once in the constructor and never replaced.
     */
    private CircleShieldPresenter mPresenter;

    public CircleShieldModel(CircleShieldPresenter presenter){
        this.mPresenter = presenter;
    }

    /**
     * Asks for the current user's list of blocked users and passes the returned data to
     * getListSuccess.
     */
    @Override
    public void getShieldList() {
        // The 17-digit timestamp runs from year down to milliseconds and is used in both the key
        // and the URL query, so each request carries the timestamp its key was built from. A new
        // SimpleDateFormat per call avoids sharing that non-thread-safe class.
        SimpleDateFormat formatter =   new   SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestr =  formatter.format(new Date());
        final String pconid = "PCON_ID";
        final String aeskey ="KEY_SUFFIX";
        // The key is 7 + 17 + 10 = 34 characters long and changes every millisecond, so it differs
        // from request to request.
        final String deskey = pconid+timestr+aeskey;
        String crmUrl = "http://social.site.example/api?timestamp="+timestr;
        // userName comes from app-wide config; if it is null, string concatenation puts the text
        // "null" into the query.
        String userName = (String)AppContext.getApp().getConValue("userName");
        // siteId is fixed, and method selects the server action, here the list of blocked users.
        String content = "siteId=211&method=defriendList&username="+userName;
        // The callback is built with the same deskey, so each response is handled with the key of
        // its own request rather than a later one.
        OkHttpUtils.postByte()
                .url(crmUrl)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(deskey,content))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleShield>(new JsonGenericsSerializator(),deskey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Error code 0 marks a transport failure, and code 1 marks a server reply
                        // other than 200, so the presenter can tell the two apart.
                        mPresenter.getListError(0,"网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleShield response, int id) {
                        if (response.getCode() == 200){
                            mPresenter.getListSuccess(response.getData());
                        }else {
                            // Non-200 codes are turned into user-facing text by
                            // LoginUtils.getCircleMessage.
                            mPresenter.getListError(1,LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Blocks virtualUserCode for the current user. userImg is final so the anonymous callback can
     * capture it, and it reaches only blockSuccess, never blockError.
     */
    @Override
    public void doBlock(String virtualUserCode, final ImageView userImg) {
        SimpleDateFormat formatter =   new   SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestr =  formatter.format(new Date());
        final String pconid = "PCON_ID";
        final String aeskey ="KEY_SUFFIX";
        final String deskey = pconid+timestr+aeskey;
        String crmUrl = "http://social.site.example/api?timestamp="+timestr;
        String userName = (String)AppContext.getApp().getConValue("userName");
        // dstUsername names the user being blocked, next to the requesting username.
        String content = "siteId=211&method=block&username="+userName+"&dstUsername="+virtualUserCode;
        OkHttpUtils.postByte()
                .url(crmUrl)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(deskey,content))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(),deskey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.blockError("网络异常，屏蔽失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200){
                            mPresenter.blockSuccess("您已屏蔽该用户！",userImg);
                        }else {
                            mPresenter.blockError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Same flow as doBlock with method=unblock; results go to unBlockSuccess or unBlockError, and
     * userImg is passed only on success.
     */
    @Override
    public void undoBlock(String virtualUserCode, final ImageView userImg) {
        SimpleDateFormat formatter =   new   SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestr =  formatter.format(new Date());
        final String pconid = "PCON_ID";
        final String aeskey ="KEY_SUFFIX";
        final String deskey = pconid+timestr+aeskey;
        String crmUrl = "http://social.site.example/api?timestamp="+timestr;
        String userName = (String)AppContext.getApp().getConValue("userName");
        String content = "siteId=211&method=unblock&username="+userName+"&dstUsername="+virtualUserCode;
        OkHttpUtils.postByte()
                .url(crmUrl)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(deskey,content))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(),deskey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.unBlockError("网络异常，取消失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200){
                            mPresenter.unBlockSuccess("解除屏蔽成功！",userImg);
                        }else {
                            mPresenter.unBlockError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}
