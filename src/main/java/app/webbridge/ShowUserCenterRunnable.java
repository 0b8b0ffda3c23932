/*
 * Logs the request, then has the page run NativeToJs.showUserCenter in the bridge's WebView, and
 * discards the return value.
 */
package app.webbridge;

import android.webkit.ValueCallback;

import util.Logger;

public final class ShowUserCenterRunnable implements Runnable {
  public final WebDialogBridge context;

  public ShowUserCenterRunnable(WebDialogBridge context) {
    this.context = context;
  }

  @Override
  public final void run() {
    Logger.log("showUserCenter");
    this.context.webView.evaluateJavascript("NativeToJs.showUserCenter()", new ValueCallback<String>() {
      @Override
      public final void onReceiveValue(String s) {
      }
    });
  }
}
