/*
 * One object serves both plugin roles, so it gets lifecycle, login and share calls as well as
 * every analytics event. A single CallbackManager is shared by the login manager and each share
 * dialog. Facebook's results reach them only when the host forwards activity results to
 * onActivityResult. onCreate initializes the Facebook SDK, which login and share expect to have
 * happened first.
 */
package com.velrano.fbsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.velrano.basesdk.beans.FbLoginResult;
import com.velrano.basesdk.beans.SocialResult;
import com.velrano.basesdk.interfaces.LoginCallBack;
import com.velrano.basesdk.interfaces.RgAnalPluginInterface;
import com.velrano.basesdk.interfaces.RgPluginInterface;
import com.velrano.basesdk.interfaces.SocialCallBack;
import com.velrano.fbsdk.analysis.FbAnalytics;
import com.velrano.fbsdk.login.FbLoginManager;

/**
 * The Facebook plugin: login, link share and analytics.
 */
public final class RgFbSDK implements RgPluginInterface, RgAnalPluginInterface {
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Declared after callbackManager, so that field is already set when the constructor registers
     * the login callback with it.
     */
    private final FbLoginManager loginManager = new FbLoginManager(callbackManager);

    @Override
    public void onCreate(Activity activity) {
        // Given the application context, so this call hands the SDK no reference to the activity.
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this call the login callback and the share callbacks below are never invoked.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void login(Activity activity, LoginCallBack callBack) {
        loginManager.login(activity, callBack);
    }

    /**
     * A successful share names the user of the last login, if any.
     */
    @Override
    public void shareLink(Activity activity, String url, final SocialCallBack callBack) {
        ShareDialog shareDialog = new ShareDialog(activity);
        // Each share registers a fresh callback on a new dialog, bound to the shared
        // CallbackManager.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // The manager's current FbLoginResult is never null, but its fields are null until
                // a login sets them. thirdId is set as soon as a login result arrives, before the
                // profile loads.
                FbLoginResult user = FbLoginManager.getUserInfo(loginManager);
                SocialResult socialResult = new SocialResult();
                socialResult.setFbUserId(user.getThirdId());
                socialResult.setNickName(user.getNickName());
                socialResult.setEmail(user.getEmail());
                socialResult.setPostId(result.getPostId());
                callBack.onSuccess(socialResult);
            }

            @Override
            public void onCancel() {
                callBack.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callBack.onError();
            }
        });
        shareDialog.show(new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build());
    }

    @Override
    public void eventCustom(Context context, String eventName, String eventToken) {
        // eventToken is not passed on; only the name reaches Facebook.
        FbAnalytics.logEvent(context, eventName);
    }

    @Override
    public void eventLogin(Context context, String eventName, String userId) {
        FbAnalytics.logEventWithUserId(context, eventName, userId);
    }

    @Override
    public void eventRegister(Context context, String eventName, String userId) {
        FbAnalytics.logRegistration(context, userId);
    }

    @Override
    public void eventPay(Context context, String eventName, String userId, String orderId, double price, String currency) {
        // eventName and userId are not passed on.
        FbAnalytics.logPurchase(context, orderId, price, currency);
    }
}
