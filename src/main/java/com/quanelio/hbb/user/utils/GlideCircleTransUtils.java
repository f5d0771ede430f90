/*
 * Glide transformation that crops each bitmap to a circle of the target size using Glide's
 * circleCrop. All instances are equal, hash alike and feed the same ID into the disk cache key, so
 * Glide treats them as one transformation for caching.
 */
package com.quanelio.hbb.user.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆形头像：按目标尺寸居中裁成圆形
 */
public class GlideCircleTransUtils extends BitmapTransformation {

    private static final String ID = "com.quanelio.hbb.user.utils.GlideCircleTransUtils";

    /**
     * The context parameter is not used.
     */
    public GlideCircleTransUtils(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key depends only on ID. If the transform's output changes, ID must change too, or
        // old cached circles keep being served.
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransUtils;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
