// Stand-in for the Facebook SDK (a sign-in and ad service, not rebuilt here): only the members
// this project calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static boolean initialized;

    public static void sdkInitialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
