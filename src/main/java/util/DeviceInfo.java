package util;

import android.app.Activity;
import android.os.Build;

import org.json.JSONObject;

import java.util.Locale;

public final class DeviceInfo {

    /**
     * A JSON string of device and app facts for the page: model, osVersion, packageName,
     * versionName and language.
     */
    public static String getDeviceMsg(Activity activity) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("model", Build.MODEL);
            obj.put("osVersion", Build.VERSION.RELEASE);
            obj.put("packageName", activity.getPackageName());
            obj.put("versionName", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
            obj.put("language", Locale.getDefault().getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
