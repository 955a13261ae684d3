package com.ixnevex.cloud.webtv.yunshang.common.push;

import android.util.Log;

/**
 * Plain stand-in wrapper for the push service (its SDK is not served): the app binds the logged-in
 * account to the device's push channel and unbinds it on logout; here there is no channel, so the
 * calls only log.
 */
public class PushTools {
    private static final String TAG = "PushTools";

    public static void unBindAccount() {
        Log.i(TAG, "unbind the push account");
    }
}
