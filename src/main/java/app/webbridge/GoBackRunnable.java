/*
 * Asks the page to run NativeToJs.goBack in the bridge's WebView, with no arguments and no use of
 * the result.
 */
package app.webbridge;

import android.webkit.ValueCallback;

public final class GoBackRunnable implements Runnable {
  public final WebDialogBridge context;
  public GoBackRunnable(WebDialogBridge context) {
    this.context = context;
  }

  @Override
  public final void run() {
    this.context.webView.evaluateJavascript("NativeToJs.goBack()", new ValueCallback<String>() {
      @Override
      public final void onReceiveValue(String s) {
      }
    });
  }
}
