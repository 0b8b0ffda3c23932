// Stand-in for the Facebook SDK's Graph API request. The Graph server is not reached: a request
// made with the signed-in account's token (LoginManager.account) is answered from that account,
// "me" with the asked fields and "me/<edge>" with {"data": <edge>}; any other request gets an
// empty object. While a test sets offline, every request fails as on a network error: the response
// has no JSON body.
package com.facebook;

import android.os.Bundle;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public static boolean offline;
    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject answer = new JSONObject();
        JSONObject account = LoginManager.account;
        try {
            if (account != null && accessToken != null && accessToken.getUserId().equals(account.optString("id"))) {
                if (graphPath.equals("me")) {
                    for (String field : parameters.getString("fields", "id").split(",")) {
                        answer.putOpt(field, account.opt(field));
                    }
                } else if (graphPath.startsWith("me/")) {
                    answer.putOpt("data", account.opt(graphPath.substring(3)));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        callback.onCompleted(new GraphResponse(offline ? null : answer));
    }
}
