/*
 * Asks the page to run NativeToJs.showCustomerService in the bridge's WebView after logging the
 * request, and ignores the result.
 */
package app.webbridge;

import android.webkit.ValueCallback;

import util.Logger;

public final class ShowCustomerServiceRunnable implements Runnable {
  public final WebDialogBridge context;
  public ShowCustomerServiceRunnable(WebDialogBridge context) {
    this.context = context;
  }

  @Override
  public final void run() {
    Logger.log("showCustomerService");
    this.context.webView.evaluateJavascript("NativeToJs.showCustomerService()", new ValueCallback<String>() {
      @Override
      public final void onReceiveValue(String s) {
      }
    });
  }
}
