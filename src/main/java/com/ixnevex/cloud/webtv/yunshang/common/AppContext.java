/*
 * Application class that, when the process starts, keeps itself in a static field for getApp,
 * hands itself to ContextUtilts, sets up Hawk storage with NoEncryption and installs one OkHttp
 * client with 10 second connect and read timeouts. confData is a single map shared by the screens
 * through getConfData and getConValue.
 */
package com.ixnevex.cloud.webtv.yunshang.common;

import android.app.Application;

import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application: sets up the HTTP client and storage, and holds the configuration values the
 * screens share.
 */
public class AppContext extends Application {
    private static AppContext app;
    private final Map<String, Object> confData = new HashMap<>();

    public static AppContext getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate; getApp returns null before onCreate has run.
        app = this;
        ContextUtilts.getInstance().setmContext(this);
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
    }

    public Map<String, Object> getConfData() {
        return confData;
    }

    public Object getConValue(String key) {
        // Returns null for a key that was never put.
        return confData.get(key);
    }
}
