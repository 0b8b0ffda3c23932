// Stand-in for Google Play Billing (a billing service, not rebuilt here): only the members this
// project calls. Nothing is charged. A purchase answers as a user who cancels (unpaid) unless a
// test sets answersPaid; a paid purchase is owned until it is consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Unlike Play Billing, which talks to the Play service asynchronously, this stub answers each call
 * at once on the calling thread.
 */
public final class BillingClient {
    public static boolean answersPaid;
    private static final Set<String> ownedTokens = new HashSet<>();
    private final PurchasesUpdatedListener listener;

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!answersPaid) {
            listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            return BillingResponse.OK;
        }
        try {
            String token = UUID.randomUUID().toString();
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + UUID.randomUUID());
            json.put("packageName", activity.getPackageName());
            json.put("productId", params.getSku());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseToken", token);
            String originalJson = json.toString();
            // The signature is a Base64 SHA-256 digest of this JSON, not an RSA signature from
            // Google Play.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(originalJson.getBytes("UTF-8"));
            ownedTokens.add(token);
            listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(
                    new Purchase(originalJson, Base64.encodeToString(digest, Base64.NO_WRAP))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return BillingResponse.OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int responseCode = ownedTokens.remove(purchaseToken) ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        consumeListener.onConsumeResponse(responseCode, purchaseToken);
    }
}
