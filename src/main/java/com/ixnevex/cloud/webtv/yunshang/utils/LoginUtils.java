package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

/**
 * The login state, and the messages for the servers' error codes.
 */
public class LoginUtils {

    public interface LoginCallBack {
        void login(boolean isLogin);

        /** Told when the login state could not be checked. */
        default void error(String stateMessage) {
        }
    }

    /** Tells the callback whether a user is logged in. */
    public static void checkLogin(Context context, LoginCallBack callBack) {
        callBack.login(Hawk.contains("login"));
    }

    /** Keeps the user who just logged in, on the device and in the shared configuration. */
    public static void setloginSuccess(UserInfoBean data, String loginType) {
        Hawk.put("login", data);
        Hawk.put("loginType", loginType);
        Map<String, Object> conf = AppContext.getApp().getConfData();
        conf.put("userName", data.getUsername());
        conf.put("nickName", data.getNickName());
        conf.put("headicon", data.getHeadicon());
        conf.put("inviteCode", data.getInviteCode());
        conf.put("code", data.getCode());
        BusFactory.getBus().post(new Event.LoginMessage(true));
    }

    /** Messages of the user service (login, captcha, password). */
    public static String getMessage(int code) {
        switch (code) {
            case 201:
                return "该用户不存在";
            case 202:
                return "密码错误";
            case 203:
                return "验证码错误";
            case 204:
                return "验证码已失效，请重新获取";
            case 205:
                return "该手机号已注册";
            default:
                return "操作失败，请稍后再试";
        }
    }

    /** Messages of the circle service. */
    public static String getCircleMessage(int code) {
        switch (code) {
            case 202:
                return "暂无任何数据！";
            case 401:
                return "尚未登录或登录已失效！";
            case 403:
                return "您已被禁言";
            default:
                return "操作失败，请稍后再试";
        }
    }

    /** Messages of the gold coin service. */
    public static String getScoreMessage(int code) {
        switch (code) {
            case 202:
                return "暂无金币记录";
            case 401:
                return "尚未登录或登录已失效！";
            default:
                return "获取金币失败，请稍后再试";
        }
    }
}
