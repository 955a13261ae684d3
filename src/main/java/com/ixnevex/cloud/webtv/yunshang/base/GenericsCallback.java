/*
 * Reads the whole body as text and hands it to transform, which subclasses that read the body
 * differently can reuse.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * A callback answered with the bean named by its type argument, parsed from the answer's JSON.
 */
public abstract class GenericsCallback<T> extends Callback<T> {
    protected JsonGenericsSerializator mGenericsSerializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return transform(response.body().string());
    }

    @SuppressWarnings("unchecked")
    protected T transform(String text) {
        // T comes from this object's direct superclass, so the callback must be a subclass that
        // names a concrete type, e.g. new GenericsCallback<BaseBean>(s) {...}; otherwise the cast
        // fails.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A String type skips Gson and returns the text as is.
        if (entityClass == String.class) {
            return (T) text;
        }
        return mGenericsSerializator.transform(text, entityClass);
    }
}
