package com.velrano.googlepaysdk.utils;

import android.content.Context;

/**
 * Keeps the pay cache, one JSON string, in the app's private preferences.
 */
public final class CacheStore {
    private static final String NAME = "rg_google_pay_cache";

    public static String read(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(NAME, "");
    }

    public static void write(Context context, String json) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(NAME, json).commit();
    }
}
