/*
 * Builds a small JSON object holding isChange and passes it to the page's NativeToJs.login through
 * the bridge's WebView, logging the flag first.
 */
package app.webbridge;

import android.webkit.ValueCallback;

import org.json.JSONObject;

import util.Logger;

public final class StartLoginRunnable implements Runnable {
  public final WebDialogBridge context;
  public final boolean isChange;

  public StartLoginRunnable(WebDialogBridge context, boolean isChange) {
    this.context = context;
    this.isChange = isChange;
  }

  @Override
  public final void run() {
    Logger.log("startLogin : " + this.isChange);

    try {
      JSONObject obj = new JSONObject();
      obj.put("isChange", this.isChange);

      // The JSON goes inside single quotes without quote() escaping. This works because it holds
      // only a boolean, so it cannot contain a quote.
      this.context.webView.evaluateJavascript("NativeToJs.login('" + obj.toString() + "')", new ValueCallback<String>() {
        @Override
        public final void onReceiveValue(String s) {
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
