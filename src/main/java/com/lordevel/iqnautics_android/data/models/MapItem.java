/*
 * Contract for items drawn on the map: an annotation id, a display name, and an avatar loader that
 * takes a shared bitmap cache and hands the bitmap to a callback.
 */
package com.lordevel.iqnautics_android.data.models;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MapItem {
    String getAnnotationId();

    void loadAvatar(
            Context context, LruCache<String, Bitmap> avatarCache,
            Function1<? super Bitmap, Unit> avatarResponse
    );

    String getMapDisplayName();

}
