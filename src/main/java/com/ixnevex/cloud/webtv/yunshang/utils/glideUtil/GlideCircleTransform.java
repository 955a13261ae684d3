/*
 * Glide transformation that crops each loaded bitmap to a circle at the requested output size. Its
 * equality, hash and disk-cache key are built only from constants, so Glide treats every instance
 * as the same transformation and can reuse cached results across them.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.glideUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a picture to a circle (the users' head icons).
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * These fixed bytes make up the whole disk-cache key, so changing the string stops earlier
     * cached crops from being matched.
     */
    private static final byte[] ID = "com.ixnevex.cloud.webtv.yunshang.GlideCircleTransform".getBytes(Charset.forName("UTF-8"));

    /**
     * The context is accepted but not used.
     */
    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Equality by type alone matches the class-based hashCode, which keeps Glide's
        // memory-cache keys consistent for any two instances.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
