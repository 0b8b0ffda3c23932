package com.velrano.fbsdk.login;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FbBusinessMapCallback implements GraphRequest.Callback {
    public final FbLoginManager owner;

    public FbBusinessMapCallback(FbLoginManager owner) {
        this.owner = owner;
    }

    /**
     * Unlike the profile callback, this one marks itself loaded and calls tryFinishLogin even when
     * the response is null or has no data.
     */
    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        JSONArray optJSONArray;
        JSONObject jSONObject = graphResponse.getJSONObject();
        if (jSONObject != null && jSONObject.optJSONArray("data") != null && jSONObject.optJSONArray("data").length() != 0) {
            optJSONArray = jSONObject.optJSONArray("data");
            try {
                // rename the app-scoped ids to the keys the backend expects
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                    String string = jSONObject2.getString("id");
                    String string2 = jSONObject2.getJSONObject("app").getString("id");
                    jSONObject2.remove("app");
                    jSONObject2.remove("id");
                    jSONObject2.put("fbId", string2);
                    jSONObject2.put("scopeId", string);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If an entry is malformed, the loop stops there. Entries already rewritten keep the
            // new keys, and the partly converted array is still stored.
            FbLoginManager.getUserInfo(owner).setFbBusinessMapStr(optJSONArray.toString());
        }
        FbLoginManager.markBusinessMapLoaded(owner);
        FbLoginManager.tryFinishLogin(owner);
    }
}
