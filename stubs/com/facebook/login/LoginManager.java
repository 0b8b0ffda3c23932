// Stand-in for the Facebook SDK's login: no Facebook app or page is shown. A login answers as a
// user who cancels, unless a test has signed an account in through the account field
// ({"id", "name", "email", "ids_for_business": [{"id", "app": {"id"}}]}).
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public final class LoginManager {
    private static final LoginManager instance = new LoginManager();
    public static JSONObject account;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (account == null) {
            callback.onCancel();
            return;
        }
        AccessToken accessToken = new AccessToken(UUID.randomUUID().toString(), account.optString("id"));
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
