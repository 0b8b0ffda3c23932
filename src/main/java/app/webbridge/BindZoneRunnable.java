/*
 * Logs the zone JSON, then passes its text to the page's NativeToJs.bindZone through the bridge's
 * WebView and ignores the script's return value.
 */
package app.webbridge;

import android.webkit.ValueCallback;

import org.json.JSONObject;

import util.Logger;

public final class BindZoneRunnable implements Runnable {
  public final WebDialogBridge context;
  public final JSONObject zoneJson;
  public BindZoneRunnable(WebDialogBridge context, JSONObject zoneJson) {
    this.context = context;
    this.zoneJson = zoneJson;
  }

  @Override
  public final void run() {
    Logger.log("bindZone : " + zoneJson.toString());
    // JSONObject.quote turns the JSON text into a quoted, escaped string literal, so quotes inside
    // the JSON cannot end the call's argument early.
    this.context.webView.evaluateJavascript("NativeToJs.bindZone(" + JSONObject.quote(zoneJson.toString()) + ")", new ValueCallback<String>() {
      @Override
      public final void onReceiveValue(String s) {
      }
    });
  }
}
