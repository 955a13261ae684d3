package com.ixnevex.cloud.webtv.yunshang.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.chenenyu.router.Router;

/**
 * Opens screens by route name; routes behind login send a logged-out user to login instead.
 */
public class RouterManager {

    public static void router(String route, Context context) {
        Router.build(route).go(context);
    }

    public static void router(String route, Context context, int requestCode) {
        Router.build(route).requestCode(requestCode).go(context);
    }

    public static void router(String route, Fragment fragment) {
        Router.build(route).go(fragment);
    }

    public static void router(String route, Fragment fragment, int requestCode) {
        Router.build(route).requestCode(requestCode).go(fragment);
    }

    /** Opens the login screen; type tells it which way of logging in to show first. */
    public static void routerLogin(Context context, int type) {
        Router.build("newlogin_code").with("type", type).go(context);
    }

    /** Opens the route when the user is logged in, the login screen otherwise. */
    public static void intercepterRouter(final String route, final Bundle bundle, final int requestCode, final Activity activity) {
        LoginUtils.checkLogin(activity, new LoginUtils.LoginCallBack() {
            @Override
            public void login(boolean isLogin) {
                if (isLogin) {
                    Router.build(route).with(bundle).requestCode(requestCode).go(activity);
                } else {
                    routerLogin(activity, 0);
                }
            }
        });
    }
}
