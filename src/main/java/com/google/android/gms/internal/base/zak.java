/*
 * Subclasses BoundedCache with Object keys and Drawable values, passing 10 to its constructor.
 */
package com.google.android.gms.internal.base;

import cache.BoundedCache;

import android.graphics.drawable.Drawable;

public final class zak extends BoundedCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
