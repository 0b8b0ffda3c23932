package com.renvalio.cheerlifesdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's SharedPreferences, opened once by SDKAPP.
 */
public class SPUtils {
    public static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
