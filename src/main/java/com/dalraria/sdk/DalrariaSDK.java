/*
 * Static entry points that route the game's requests. Login, zone binding, customer service, user
 * center and back go to the page as runnables on the UI thread, and pay goes straight to
 * WebDialogBridge. Events and zone entry go to ChannelDataAnalysis, and lifecycle calls go to
 * SdkManager. Login and pay callbacks are stored on the SdkManager singleton, where a later call
 * replaces an earlier one.
 */
package com.dalraria.sdk;

import android.app.Activity;
import android.content.Intent;

import com.dalraria.sdk.analysis.ChannelDataAnalysis;
import com.dalraria.sdk.interfaces.InitCallBack;
import com.dalraria.sdk.interfaces.LoginCallBack;
import com.dalraria.sdk.interfaces.PayCallBack;
import com.dalraria.sdk.localbeans.PayBean;

import org.json.JSONObject;

import app.webbridge.BindZoneRunnable;
import app.webbridge.GoBackRunnable;
import app.webbridge.SdkManager;
import app.webbridge.ShowCustomerServiceRunnable;
import app.webbridge.ShowUserCenterRunnable;
import app.webbridge.StartLoginRunnable;
import app.webbridge.WebDialogBridge;

/**
 * The SDK's calls for the game. Calls that reach the page are dropped until initSDK has built the
 * web dialog.
 */
public final class DalrariaSDK {

    public static void initSDK(Activity activity, InitCallBack initCallBack) {
        SdkManager.getInstance().initSdk(activity, initCallBack);
    }

    public static void autoLogin(Activity activity, LoginCallBack loginCallBack) {
        // Stored before the page is asked, and stored even when toPage drops the request.
        SdkManager.getInstance().loginCallBack = loginCallBack;
        toPage(activity, new StartLoginRunnable(WebDialogBridge.getInstance(), false));
    }

    public static void openLogin(Activity activity, LoginCallBack loginCallBack) {
        SdkManager.getInstance().loginCallBack = loginCallBack;
        // Differs from autoLogin only in the true flag given to StartLoginRunnable.
        toPage(activity, new StartLoginRunnable(WebDialogBridge.getInstance(), true));
    }

    /**
     * isFirst is not sent to the page; it only decides whether a role creation is reported.
     */
    public static void bindZoon(Activity activity, String gameZoneId, String roleId, String roleName, int level, boolean isFirst) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("gameZoneId", gameZoneId);
            obj.put("roleId", roleId);
            obj.put("roleName", roleName);
            obj.put("level", level);
            toPage(activity, new BindZoneRunnable(WebDialogBridge.getInstance(), obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when building the JSON failed or the page call was dropped.
        ChannelDataAnalysis.enterGame(activity);
        if (isFirst) {
            ChannelDataAnalysis.onCreateRole(activity);
        }
    }

    public static void openCustomServiceCenter(Activity activity) {
        toPage(activity, new ShowCustomerServiceRunnable(WebDialogBridge.getInstance()));
    }

    public static void openUserCenter(Activity activity) {
        toPage(activity, new ShowUserCenterRunnable(WebDialogBridge.getInstance()));
    }

    public static void onBackPressed(Activity activity) {
        toPage(activity, new GoBackRunnable(WebDialogBridge.getInstance()));
    }

    public static void startPay(Activity activity, PayBean payBean, PayCallBack payCallBack) {
        SdkManager.getInstance().payCallBack = payCallBack;
        // Not gated by toPage, so this call does not depend on the web dialog's null check.
        WebDialogBridge.getInstance().startPay(activity, payBean);
    }

    public static void gameEvent(Activity activity, String eventName, String eventToken) {
        ChannelDataAnalysis.onExtraEvent(activity, eventName, eventToken);
    }

    public static void onResume(Activity activity) {
        SdkManager.resume(activity);
    }

    public static void onPause(Activity activity) {
        SdkManager.pause(activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Nothing in the SDK asks for permissions, so there is no one to hand the result to.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * The null check runs on the caller's thread. runOnUiThread then runs the task at once when
     * already on the UI thread, or posts it otherwise.
     */
    private static void toPage(Activity activity, Runnable runnable) {
        if (WebDialogBridge.getInstance().webDialog != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
