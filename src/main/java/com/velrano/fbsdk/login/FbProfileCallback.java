package com.velrano.fbsdk.login;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class FbProfileCallback implements GraphRequest.Callback {

    public final FbLoginManager owner;

    public FbProfileCallback(FbLoginManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        // A non-empty response stores the profile and calls tryFinishLogin; a failed or empty one
        // tells the listener. optString stores "" for a missing field.
        if (graphResponse.getJSONObject() != null && graphResponse.getJSONObject().length() != 0) {
            FbLoginManager.getUserInfo(owner).setNickName(graphResponse.getJSONObject().optString("name"));
            FbLoginManager.getUserInfo(owner).setEmail(graphResponse.getJSONObject().optString("email"));
            FbLoginManager.getUserInfo(owner).setThirdId(graphResponse.getJSONObject().optString("id"));
            FbLoginManager.markProfileLoaded(owner);
            FbLoginManager.tryFinishLogin(owner);
        } else if (FbLoginManager.getLoginListener(owner) != null) {
            FbLoginManager.getLoginListener(owner).onError("fb profile request failed");
        }
    }
}
