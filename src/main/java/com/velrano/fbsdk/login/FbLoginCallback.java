/*
 * Receives the Facebook login outcome and routes it. Cancel and error are passed to the manager's
 * login listener when one is set, while success stores the result on the manager and then requests
 * the user's data.
 */
package com.velrano.fbsdk.login;

import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public final class FbLoginCallback implements FacebookCallback<LoginResult> {

    public final FbLoginManager owner;

    public FbLoginCallback(FbLoginManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        if (FbLoginManager.getLoginListener(owner) != null) {
            FbLoginManager.getLoginListener(owner).onCancel();
        }
    }

    @Override
    public final void onError(FacebookException facebookException) {
        facebookException.printStackTrace();
        // An authorization error while a token is still current logs out first, which clears that
        // token before the listener is told.
        if (facebookException instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        if (FbLoginManager.getLoginListener(owner) != null) {
            FbLoginManager.getLoginListener(owner).onError(facebookException.getMessage());
        }
    }

    @Override
    public final void onSuccess(LoginResult result) {
        FbLoginManager.applyLoginResult(owner, result);
        FbLoginManager.requestUserData(owner, result);
    }
}
