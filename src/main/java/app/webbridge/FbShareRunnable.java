/*
 * Sends a share result payload to the page's NativeToJs.fbShareHandle through the bridge's WebView
 * and ignores what the script returns.
 */
package app.webbridge;

import android.webkit.ValueCallback;

import org.json.JSONObject;

import util.Logger;

public final class FbShareRunnable implements Runnable {
  public final WebDialogBridge context;
  public final String payload;
  public FbShareRunnable(WebDialogBridge context, String payload) {
    this.context = context;
    this.payload = payload;
  }

  @Override
  public final void run() {
    Logger.log("returnFbSocialResult :" + payload);
    // The payload is quoted and escaped so that it reaches the script as one string literal.
    this.context.webView.evaluateJavascript("NativeToJs.fbShareHandle(" + JSONObject.quote(payload) + ")", new ValueCallback<String>() {
      @Override
      public final void onReceiveValue(String s) {
      }
    });
  }
}
