/*
 * Runs Facebook login and gathers user data in steps coordinated through static helpers that take
 * the manager. The constructor registers a callback with Facebook's LoginManager singleton, and
 * login stores the listener and starts the login. applyLoginResult resets the user and flags, and
 * requestUserData fires two async Graph requests. The mark methods set one flag each, and
 * tryFinishLogin reports success only when both flags are set.
 */
package com.velrano.fbsdk.login;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.velrano.basesdk.beans.FbLoginResult;
import com.velrano.basesdk.interfaces.LoginCallBack;

import java.util.Arrays;

/**
 * Facebook login: after Facebook's login, the profile and the business mapping are requested, and
 * the listener gets the FbLoginResult once both are loaded.
 */
public final class FbLoginManager {
    private LoginCallBack loginListener;
    private FbLoginResult userInfo = new FbLoginResult();
    private boolean profileLoaded;
    private boolean businessMapLoaded;

    public FbLoginManager(CallbackManager callbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager, new FbLoginCallback(this));
    }

    public final void login(Activity activity, LoginCallBack loginListener) {
        this.loginListener = loginListener;
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public static LoginCallBack getLoginListener(FbLoginManager manager) {
        return manager.loginListener;
    }

    public static FbLoginResult getUserInfo(FbLoginManager manager) {
        return manager.userInfo;
    }

    /**
     * Starts a new user from the login's token; what was loaded for an earlier login is dropped.
     */
    public static void applyLoginResult(FbLoginManager manager, LoginResult result) {
        // A new object rather than a reset one, so an FbLoginResult already handed to a listener
        // keeps its values.
        manager.userInfo = new FbLoginResult();
        manager.userInfo.setThirdId(result.getAccessToken().getUserId());
        // Cleared here so that flags set during an earlier login do not count toward this one.
        manager.profileLoaded = false;
        manager.businessMapLoaded = false;
    }

    public static void requestUserData(FbLoginManager manager, LoginResult result) {
        GraphRequest profileRequest = GraphRequest.newGraphPathRequest(result.getAccessToken(), "me", new FbProfileCallback(manager));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        profileRequest.setParameters(parameters);
        profileRequest.executeAsync();
        // Sent without a fields parameter, in parallel with the profile request; the two may
        // finish in either order.
        GraphRequest.newGraphPathRequest(result.getAccessToken(), "me/ids_for_business", new FbBusinessMapCallback(manager)).executeAsync();
    }

    public static void markProfileLoaded(FbLoginManager manager) {
        manager.profileLoaded = true;
    }

    public static void markBusinessMapLoaded(FbLoginManager manager) {
        manager.businessMapLoaded = true;
    }

    public static void tryFinishLogin(FbLoginManager manager) {
        // With no listener, for example when no login() call stored one, the data is loaded but
        // nothing is reported.
        if (manager.profileLoaded && manager.businessMapLoaded && manager.loginListener != null) {
            manager.loginListener.onSuccess(manager.userInfo);
        }
    }
}
