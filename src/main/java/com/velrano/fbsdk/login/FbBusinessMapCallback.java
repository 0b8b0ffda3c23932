/*
 * Handles the Graph response that lists the user's app-scoped ids. Each entry's own id and nested
 * app id are moved to scopeId and fbId, the array is stored as a JSON string on the manager's user
 * info, and the manager is then marked as loaded and asked to finish login.
 */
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

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        JSONArray entries;
        JSONObject json = graphResponse.getJSONObject();
        // If the data array is absent or empty, no map is stored, but the loaded mark and the
        // finish attempt below still run.
        if (json != null && json.optJSONArray("data") != null && json.optJSONArray("data").length() != 0) {
            entries = json.optJSONArray("data");
            // A malformed entry ends the loop early. Entries already rewritten stay rewritten,
            // because the array is changed in place, and the partly converted array is still
            // stored.
            try {
                // rename the app-scoped ids to the keys the backend expects
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    String scopeId = entry.getString("id");
                    String fbId = entry.getJSONObject("app").getString("id");
                    entry.remove("app");
                    entry.remove("id");
                    // For example, {"id":"A","app":{"id":"B"}} becomes {"fbId":"B","scopeId":"A"}.
                    entry.put("fbId", fbId);
                    entry.put("scopeId", scopeId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            FbLoginManager.getUserInfo(owner).setFbBusinessMapStr(entries.toString());
        }
        FbLoginManager.markBusinessMapLoaded(owner);
        FbLoginManager.tryFinishLogin(owner);
    }
}
