package com.ixnevex.cloud.webtv.yunshang.base;

import com.google.gson.Gson;

/**
 * Turns an answer's JSON text into the callback's bean.
 */
public class JsonGenericsSerializator {
    private final Gson mGson = new Gson();

    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
