/*
 * Wraps one private shared-preferences file in a singleton, created on first use, with int and
 * string reads and writes.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public class SpfManager {
    private static SpfManager instance;
    private final SharedPreferences preferences;

    private SpfManager(Context context) {
        // Only the application context is kept, so passing an activity to the first getInstance
        // does not hold that activity.
        preferences = context.getApplicationContext().getSharedPreferences("yunshang", Context.MODE_PRIVATE);
    }

    public static synchronized SpfManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpfManager(context);
        }
        return instance;
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, yet the value can be read back at once through
        // this instance.
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
