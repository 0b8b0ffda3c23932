/*
 * Connects native Android code to a web page shown in a dialog's WebView, as one process-wide
 * instance. initWebDialog must run first: it stores the activity, builds the dialog and registers
 * this object as a layout listener. It also exposes a JsToNative object to the page and loads the
 * address decoded from a resource. Native-to-page messages go through evaluateJavascript on the UI
 * thread, calling a NativeToJs function: order checks, consume results, payments, keyboard height,
 * and Facebook share and login results. Each message is dropped silently while webDialog is still
 * null.
 */
package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.ViewTreeObserver;

import com.dalraria.sdk.R;
import com.dalraria.sdk.localbeans.PayBean;
import com.dalraria.sdk.widget.XYWebView;
import com.google.gson.Gson;
import com.velrano.basesdk.RgPluginsEntry;
import com.velrano.basesdk.beans.FbLoginResult;
import com.velrano.basesdk.beans.PLUGIN_TYPE;
import com.velrano.basesdk.beans.SocialResult;
import com.velrano.basesdk.interfaces.LoginCallBack;
import com.velrano.basesdk.interfaces.SocialCallBack;

import dialog.GameDialogHandler;
import util.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Also acts as the WebView's global layout listener, so keyboard-height changes reach the page.
 */
public final class WebDialogBridge implements ViewTreeObserver.OnGlobalLayoutListener {
    public Activity activity;
    public GameDialogHandler webDialog;
    public XYWebView webView;
    public boolean isReady = false;
    /**
     * Last heights seen by onGlobalLayout, in pixels; both start at 0 and are compared on every
     * layout pass.
     */
    public int webHeight;
    public int visibleHeight;
    public static WebDialogBridge instance;

    /**
     * Creates the instance lazily on first call; synchronized so concurrent first calls share one
     * object.
     */
    public static synchronized WebDialogBridge getInstance(){
        if(instance == null){
            instance = new WebDialogBridge();
        }
        return instance;
    }

    /**
     * Passes a consume result to NativeToJs.jpworkResult on the page.
     */
    public final void returnConsumeResult(final String str) {
        if (this.webDialog == null) {
            return;
        }
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Logger.log(StringBuilders.newStringBuilder("returnConsumeResult :").append(str).toString());
                // JSONObject.quote wraps the text in double quotes and escapes it, so it arrives
                // as one JS string literal; for example, a"b becomes "a\"b".
                webView.evaluateJavascript(StringBuilders.newStringBuilder("NativeToJs.jpworkResult(").append(JSONObject.quote(str)).append(")").toString() , new ReturnConsumeCallback());
            }
        });
    }

    /**
     * Passes an order string to NativeToJs.consumeOrder on the page, in the same way as
     * returnConsumeResult.
     */
    public final void checkOrder(final String str) {
        if (this.webDialog == null) {
            return;
        }
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Logger.log(StringBuilders.newStringBuilder("checkOrder : ").append(str).toString());
                webView.evaluateJavascript(StringBuilders.newStringBuilder("NativeToJs.consumeOrder(").append(JSONObject.quote(str)).append(")").toString(), new ConsumeOrderCallback());
            }
        });
    }

    /**
     * Calling this again builds a new dialog and WebView and replaces the old references.
     */
    public final void initWebDialog(Activity activity) {
        this.activity = activity;
        int i = 0;
        Logger.log("initWebDialog..");
        webDialog = new GameDialogHandler(activity);
        this.webDialog.create();
        this.webView = this.webDialog.webView;
        this.webView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The page reaches the NativeJsBridge methods as window.JsToNative.
        this.webView.addJavascriptInterface(new NativeJsBridge(), "JsToNative");
        // Alpha 0 makes the WebView background fully transparent.
        this.webView.setBackgroundColor(Color.parseColor("#00000000"));
        this.webView.getSettings().setDomStorageEnabled(true);
        String string = activity.getString(R.string.sdk_addrmsg);
        try {
            // The address resource is stored encoded, three bytes per output byte
            byte[] bytes = string.getBytes("gbk");
            // Each output byte consumes three input bytes, so any one or two trailing bytes are
            // dropped.
            byte[] bArr = new byte[(bytes.length / 3)];
            int i2 = 0;
            while (i < bArr.length) {
                // The third byte of each group sets an offset that is taken off both of the first
                // two bytes.
                byte shift = (byte) ((bytes[i2 + 2] - 'A') / 2);
                // The second byte gives the high nibble (minus one extra) and the first byte the
                // low nibble. The combined byte is XORed with 15.
                bArr[i] = (byte) ((byte) ((byte) (bytes[i2 + 1] - 'A' - shift - 1) * 16 + (byte) (bytes[i2] - 'A' - shift)) ^ 15);
                i++;
                i2 += 3;
            }
            string = new String(bArr, "gbk");
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            // If GBK is unsupported, an empty address is passed to loadUrl.
            string = "";
        }
        this.webView.loadUrl(string);
    }

    @Override
    public final void onGlobalLayout() {
        Logger.log("onGlobalLayout");
        Rect visibleFrame = new Rect();
        Rect hitRect = new Rect();
        this.webView.getWindowVisibleDisplayFrame(visibleFrame);
        this.webView.getHitRect(hitRect);
        int webHeight = hitRect.bottom - hitRect.top;
        int visibleHeight = visibleFrame.bottom - visibleFrame.top;
        // Reports only when either height changes, so ordinary layout passes do not call into the
        // page.
        if (webHeight != this.webHeight || this.visibleHeight != visibleHeight) {
            this.webHeight = webHeight;
            this.visibleHeight = visibleHeight;
            if (this.webDialog == null) {
                return;
            }
            // Layout callbacks run on the UI thread, so runOnUiThread executes this immediately.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    final Context context = webView.getContext();
                    // Reads the fields rather than locals, so it uses the latest stored heights.
                    final int webHeight = (int) ((WebDialogBridge.this.webHeight - WebDialogBridge.this.visibleHeight) / context.getResources().getDisplayMetrics().density + 0.5f);
                    Logger.log("height: " + webHeight);
                    webView.evaluateJavascript("NativeToJs.keyboardHeightChange(" + webHeight + ")", new KeyboardHeightCallback());

                }
            });
        }
    }

    /**
     * Expects JSON with a "url" key; bad JSON or a missing url is only logged, and the page gets
     * no result.
     */
    public final void shareFacebook(String str) {
        Logger.log("facebook share start...");
        try {
            JSONObject obj = new JSONObject(str);

            if (!obj.has("url")) {
                Logger.log("share msg error: not contain url");
                return;
            }

            String url = obj.optString("url");
            // 调用facebook插件的分享接口，需要传入要分享的url,和window的上下文路径
            RgPluginsEntry.shareLink(PLUGIN_TYPE.FACEBOOK_PLUGIN, activity,
                    url, new SocialCallBack() {
                        // Result codes sent to the page: 400 for error, 200 for success with user
                        // details, 401 for cancel.
                        @Override
                        public void onError() {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("code", 400);
                                jsonObject.put("error_msg", "unknown");
                                postShareResult(WebDialogBridge.this,jsonObject.toString());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(SocialResult result) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("code", 200);
                                jsonObject.put("userId", result.getFbUserId());
                                jsonObject.put("nickName", result.getNickName());
                                jsonObject.put("email", result.getEmail());
                                jsonObject.put("postId", result.getPostId());

                                postShareResult(WebDialogBridge.this,jsonObject.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel() {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("code", 401);
                                postShareResult(WebDialogBridge.this, jsonObject.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static helper; the result is delivered through FbShareRunnable on the UI thread, or dropped
     * if there is no dialog.
     */
    public static void postShareResult(final WebDialogBridge handler, final String result) {
        if (handler.webDialog != null) {
            handler.activity.runOnUiThread(new FbShareRunnable(handler, result));
        }
    }

    /**
     * Stores the activity before the null check, so it is updated even when nothing is sent.
     */
    public final void startPay(Activity activity, final PayBean payBean) {
        this.activity = activity;
        if (webDialog == null) {
            return;
        }
        try {
            final Gson gson = new Gson();
            // URL-encodes the role name in the caller's PayBean before serialising, so "Ann Lee"
            // is sent as "Ann%20Lee".
            payBean.setRoleName(Uri.encode(payBean.getRoleName()));
            final String json = gson.toJson(payBean);
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    Logger.log(StringBuilders.newStringBuilder("startPay : ").append(json).toString());
                    webView.evaluateJavascript(StringBuilders.newStringBuilder("NativeToJs.pay(").append(JSONObject.quote(json)).append(")").toString(), new PayResultCallback());
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login needs the activity set by initWebDialog or startPay. Errors and cancellations are only
     * logged and are never reported to the page.
     */
    public final void loginFacebook() {
        Logger.log("facebook login start...");
        // 先检查是否配置了相应的插件
        if(!RgPluginsEntry.isPluginExist(PLUGIN_TYPE.FACEBOOK_PLUGIN)) {
            Logger.log("facebook plugin is not exist!!");
            return;
        }

        RgPluginsEntry.login(PLUGIN_TYPE.FACEBOOK_PLUGIN, activity, new LoginCallBack() {

            @Override
            public void onSuccess(Object obj) {
                FbLoginResult result = (FbLoginResult) obj;
                Logger.log("fb login success!!");
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("email", result.getEmail());
                    jsonObject.put("userId", result.getThirdId());
                    jsonObject.put("nickName", result.getNickName());
                    // The mapping string is URL-encoded, while the other fields are sent as they
                    // come.
                    jsonObject.put("mapping", Uri.encode(result.getFbBusinessMapStr()));
                    Logger.log("mapping " + result.getFbBusinessMapStr());
                    postLoginResult(WebDialogBridge.this,jsonObject.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String info) {
                Logger.log("fb login happen error");
            }

            @Override
            public void onCancel() {
                Logger.log("fb login cancel");
            }
        });
    }

    /**
     * Same delivery rule as postShareResult, using FbLoginResultRunnable.
     */
    public static void postLoginResult(final WebDialogBridge handler, final String result) {
        if (handler.webDialog != null) {
            handler.activity.runOnUiThread(new FbLoginResultRunnable(handler, result));
        }
    }
}
