/*
 * Receives calls from the page's JavaScript and routes them through the WebDialogBridge singleton.
 * init reads the debug flag and picks the payment path: gpPluginType 1 sets isReady and uses
 * GpPluginManager, and anything else sets up GooglePayHelper. jpwork and consumeOrder then branch
 * on isReady in the same way. The other methods pass login, share, analytics and dialog events to
 * SDK callbacks or to the dialog's handler, and skip the call when that target is null.
 */
package app.webbridge;

import plugin.GpPluginManager;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.dalraria.sdk.analysis.ChannelDataAnalysis;
import com.dalraria.sdk.interfaces.InitCallBack;
import com.dalraria.sdk.interfaces.LoginCallBack;
import com.dalraria.sdk.interfaces.PayCallBack;

import dialog.GameDialogHandler;

import org.json.JSONObject;

import util.DeviceInfo;
import util.Logger;

/** Methods called by name from the page's JavaScript. */
public final class NativeJsBridge {
  /**
   * sdkInitFinish runs before parsing, so it happens even for bad params. isDebugger is required:
   * without it getBoolean throws, which skips payment setup and initSuccess.
   */
  @JavascriptInterface
  public void init(String params) {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    ChannelDataAnalysis.sdkInitFinish(bridge.activity);
    try {
      JSONObject obj = new JSONObject(params);
      SdkManager.getInstance().debugMode = obj.getBoolean("isDebugger");
      Logger.log("init is invoke " + params);
      // has() guards getInt, so a missing gpPluginType selects GooglePayHelper instead of
      // throwing.
      if (obj.has("gpPluginType") && obj.getInt("gpPluginType") == 1) {
        bridge.isReady = true;
        GpPluginManager.getInstance().initPlugin(bridge.activity, params);
      } else {
        GooglePayHelper.getInstance().initPay(bridge.activity, obj);
      }

      InitCallBack callBack = SdkManager.getInstance().initCallBack;

      if (callBack != null) {
        callBack.initSuccess();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Starts a purchase. params is passed unchanged to whichever path isReady selects.
   */
  @JavascriptInterface
  public void jpwork(String params) {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    if (bridge.isReady) {
      GpPluginManager manager = GpPluginManager.getInstance();
      Activity activity = bridge.activity;
      Logger.log("start plugin gp pay..");
      // The activity, a started flag and the params are stored on the manager before the request
      // is made.
      manager.activity = activity;
      manager.payStarted = true;
      manager.payParams = params;
      // Drop the install receiver before handing the purchase to the plugin
      if (manager.installReceiver != null) {
        // The flag check stops unregisterReceiver from being called on a receiver that is not
        // registered, which would throw IllegalArgumentException.
        if (manager.receiverRegistered) {
          activity.unregisterReceiver(manager.installReceiver);
          Logger.log("unRegistReceiver");
          manager.receiverRegistered = false;
        }
      }
      // This call passes a request code of -1, while consumeOrder passes CONSUME_REQUEST.
      manager.startRequest(activity, -1, params);
    } else {
      GooglePayHelper.getInstance().startPay(bridge.activity, params);
    }

  }

  /**
   * Receives the page's reply about a checked order. On the non-plugin path, the reply needs
   * exInfo and code 200 for GooglePayHelper to act on it.
   */
  @JavascriptInterface
  public void consumeOrder(String params) {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    Logger.log("postOfficialPay : " + params);
    if (bridge.isReady) {
      GpPluginManager manager = GpPluginManager.getInstance();
      Activity activity = bridge.activity;
      Logger.log("consumeFinishedOrder");
      manager.startRequest(activity, GpPluginManager.CONSUME_REQUEST, params);
    } else {
      GooglePayHelper.getInstance().handleOrderResult(bridge.activity, params);
    }
  }

  @JavascriptInterface
  public void fbLogin() {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    bridge.loginFacebook();
  }

  @JavascriptInterface
  public void fbShare(String params) {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    bridge.shareFacebook(params);
  }

  /**
   * The device message is returned directly to the calling script as a string.
   */
  @JavascriptInterface
  public String getDeviceMsg() {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    return DeviceInfo.getDeviceMsg(bridge.activity);
  }

  @JavascriptInterface
  public void gameEvent(String argsStr) {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    ChannelDataAnalysis.analyEventJson(bridge.activity, argsStr);
  }

  /**
   * userId, userName and token are all required. If one is missing, getInt or getString throws
   * before the callback runs, and the error is only printed.
   */
  @JavascriptInterface
  public void loginHandle(String argsStr) {
    Logger.log("loginHandle : " + argsStr);
    try {
      JSONObject obj = new JSONObject(argsStr);
      int userId = obj.getInt("userId");
      String userName = obj.getString("userName");
      String token = obj.getString("token");
      LoginCallBack callBack = SdkManager.getInstance().loginCallBack;
      if (callBack != null) {
        callBack.loginSuccess(userId, userName, token);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends an account switch to the init callback's doSwitch, not to the login callback.
   */
  @JavascriptInterface
  public void switchAccount() {
    InitCallBack callBack = SdkManager.getInstance().initCallBack;
    if (callBack != null) {
      callBack.doSwitch();
    }
  }

  @JavascriptInterface
  public void paySuccessHandle() {
    Logger.log("paySuccessHandle");
    PayCallBack callBack = SdkManager.getInstance().payCallBack;
    if (callBack != null) {
      callBack.payFinish();
    }
  }

  /**
   * Does nothing when no web dialog exists. Interface calls from the page do not arrive on the UI
   * thread, so the exit work is posted to it.
   */
  @JavascriptInterface
  public void exitApp() {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    Logger.log("exitApp..");
    if (bridge.webDialog != null) {
      bridge.activity.runOnUiThread(new ProcessExitRunnable(bridge));
    }
  }

  /**
   * Sends message 0 to the dialog's handler when a dialog exists.
   */
  @JavascriptInterface
  public void showDialog() {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    GameDialogHandler dialog = bridge.webDialog;
    if (dialog != null) {
      dialog.handler.sendEmptyMessage(0);
    }
  }

  /**
   * Sends message 2 to the dialog's handler when a dialog exists.
   */
  @JavascriptInterface
  public void hideDialog() {
    WebDialogBridge bridge = WebDialogBridge.getInstance();
    GameDialogHandler dialog = bridge.webDialog;
    if (dialog != null) {
      dialog.handler.sendEmptyMessage(2);
    }
  }


}
