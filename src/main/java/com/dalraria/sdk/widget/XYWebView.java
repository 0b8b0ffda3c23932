/*
 * Configures a WebView for script-heavy pages from both constructors. JavaScript, DOM storage,
 * popups and multiple windows are on, file URLs cannot reach other origins, and third-party
 * cookies are accepted. The chrome client denies geolocation and turns each new-window request
 * into a throwaway WebView that hands its navigation to an external app, while the view client
 * hands sms links to a messaging intent. destroy blanks the page and disables scripts before
 * releasing the view.
 */
package com.dalraria.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.Logger;

public class XYWebView extends WebView {

    public XYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupSettings();
    }

    public XYWebView(Context context) {
        super(context);
        setupSettings();
    }

    public final void setupSettings() {
        Logger.log("Webview Create!!!");
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        setWebChromeClient(new WebWindowChromeClient());
        setWebViewClient(new SmsUrlClient());
    }

    @Override
    public final void destroy() {
        // Loading an empty page first unloads the current document before the view is torn down.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        getSettings().setJavaScriptEnabled(false);
        clearHistory();
        removeAllViews();
        super.destroy();
    }

    public final class WebWindowChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Passing false for both allow and retain refuses the location request for every
            // origin and keeps no decision for later.
            callback.invoke(origin, false, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg) {
            Logger.log("onCreateWindow");
            //新窗口中的链接交由外部应用打开
            WebView windowView = new WebView(view.getContext());
            windowView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // getContext here resolves to the enclosing XYWebView, since this client is a
                    // non-static inner class; returning true keeps the popup view from loading the
                    // URL.
                    getContext().startActivity(intent);
                    return true;//拦截
                }
            });
            // The transport in resultMsg.obj receives the new view, and sending the message
            // completes the window creation the page asked for.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(windowView);
            resultMsg.sendToTarget();
            return true;
        }
    }

    public final class SmsUrlClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The prefix test matches both sms: and smsto: links; other URLs go to the default,
            // letting the WebView load them itself.
            if (url.startsWith("sms")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                getContext().startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
