/*
 * Sends a login result string to the page's NativeToJs.fbLoginHandle through the bridge's WebView
 * and discards the return value.
 */
package app.webbridge;

import android.webkit.ValueCallback;

import org.json.JSONObject;

import util.Logger;

public final class FbLoginResultRunnable implements Runnable {
  public final WebDialogBridge context;
  public final String result;
  public FbLoginResultRunnable(WebDialogBridge context, String result) {
    this.context = context;
    this.result = result;
  }

  @Override
  public final void run() {
    Logger.log("returnFbLoginResult :" + result);
    // quote escapes the result so that any characters in it stay inside a single JavaScript string
    // argument.
    this.context.webView.evaluateJavascript("NativeToJs.fbLoginHandle(" + JSONObject.quote(result) + ")", new ValueCallback<String>() {
      @Override
      public final void onReceiveValue(String s) {
      }
    });
  }
}
