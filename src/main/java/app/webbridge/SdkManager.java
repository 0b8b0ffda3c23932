/*
 * Keeps the SDK callbacks and the debug flag in a singleton and passes activity lifecycle events
 * to the plugin entry point. initSdk stores the init callback, starts the plugins and the launch
 * analytics, then sets up the web dialog. This order lets a later page init call find initCallBack
 * already set.
 */
package app.webbridge;

import plugin.GpPluginManager;

import android.app.Activity;
import android.content.Intent;

import com.dalraria.sdk.analysis.ChannelDataAnalysis;
import com.dalraria.sdk.interfaces.InitCallBack;
import com.dalraria.sdk.interfaces.LoginCallBack;
import com.dalraria.sdk.interfaces.PayCallBack;
import com.velrano.basesdk.RgPluginsEntry;

public final class SdkManager {
  public Boolean debugMode = Boolean.FALSE;
  public static SdkManager instance;

  public PayCallBack payCallBack;
  public LoginCallBack loginCallBack;
  public InitCallBack initCallBack;

  /**
   * Creation is synchronized, so threads that call at the same time share one manager.
   */
  public static synchronized SdkManager getInstance() {
    if (instance == null) {
      instance = new SdkManager();
    }
    return instance;
  }

  public final void initSdk(Activity activity, InitCallBack initCallBack) {
    this.initCallBack = initCallBack;
    RgPluginsEntry.onCreate(activity);
    ChannelDataAnalysis.gameLaunch(activity);
    WebDialogBridge.getInstance().initWebDialog(activity);
  }

  public static void pause(Activity activity) {
    RgPluginsEntry.onPause(activity);
  }

  public static void resume(Activity activity) {
    RgPluginsEntry.onResume(activity);
  }

  /**
   * Clearing instance drops the stored callbacks. The next getInstance builds a fresh manager with
   * debugMode false.
   */
  public static void destroy(Activity activity) {
    RgPluginsEntry.onDestroy(activity);
    instance = null;
  }

  /**
   * GpPluginManager receives the activity result before the plugin entry point does.
   */
  public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
    GpPluginManager.getInstance().onActivityResult(requestCode, resultCode, intent);
    RgPluginsEntry.onActivityResult(requestCode, resultCode, intent);
  }
}
