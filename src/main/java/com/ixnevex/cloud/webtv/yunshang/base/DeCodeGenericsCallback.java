package com.ixnevex.cloud.webtv.yunshang.base;

import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;

import okhttp3.Response;

/**
 * A callback for answers encrypted with the request's DESede key: the body is decrypted with that
 * key, then parsed into the bean named by the type argument.
 */
public abstract class DeCodeGenericsCallback<T> extends GenericsCallback<T> {
    private final String mKey;

    public DeCodeGenericsCallback(JsonGenericsSerializator serializator, String key) {
        super(serializator);
        mKey = key;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return transform(DESedeUtil.decryptMode(mKey, response.body().string()));
    }
}
