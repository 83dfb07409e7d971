/*
 * A subclass of f_2 with Object keys and Drawable values that passes 10 to the superclass
 * constructor.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import y.f.f_2;

public final class zak extends f_2<Object, Drawable> {
    public zak() {
        super(10);
    }
}
