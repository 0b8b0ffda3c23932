package util;

import android.util.Log;

import app.webbridge.SdkManager;

/**
 * Writes the SDK's log to Logcat while the page's init has turned debug mode on.
 */
public final class Logger {
    public static void log(String msg) {
        if (SdkManager.getInstance().debugMode) {
            Log.d("DalrariaSDK", msg);
        }
    }
}
