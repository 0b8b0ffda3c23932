/*
 * payInit builds the billing client with this object as its purchase listener and connects.
 * payStart and payCostOrder use the client and listener that payInit stored, so payInit must come
 * first. payStart launches the purchase for the parameters' productId, and the outcome comes back
 * later through onPurchasesUpdated, which wraps each purchase in a CommPayRespParam. payCostOrder
 * consumes a purchase by the token from such a result.
 */
package com.velrano.googlepaysdk;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.velrano.basesdk.beans.CommPayParam;
import com.velrano.basesdk.beans.CommPayRespParam;
import com.velrano.basesdk.interfaces.PurchaseListener;
import com.velrano.basesdk.interfaces.RgPayPluginInterface;

import java.util.List;

/**
 * The Google Play pay plugin: buys CommPayParam.productId and consumes the purchase once the
 * server has checked it.
 */
public final class RgGooglePaySDK implements RgPayPluginInterface, PurchasesUpdatedListener {
    private BillingClient billingClient;
    private PurchaseListener listener;
    /**
     * Set by each payStart and attached to whatever purchases arrive next.
     */
    private CommPayParam payParam;

    @Override
    public void payInit(Activity activity, ParamGetter getter, final PurchaseListener listener) {
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // The raw response code goes along as text in both outcomes.
                listener.initCallBack(responseCode == BillingClient.BillingResponse.OK
                        ? PurchaseListener.PurchaseInitState.PURCHASE_INIT_STATE_FINISH
                        : PurchaseListener.PurchaseInitState.PURCHASE_INIT_STATE_FAIL, String.valueOf(responseCode));
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Can follow a successful setup, so the listener may hear init finish and then
                // fail.
                listener.initCallBack(PurchaseListener.PurchaseInitState.PURCHASE_INIT_STATE_FAIL, "disconnected");
            }
        });
    }

    @Override
    public void payStart(Activity activity, ParamGetter getter) {
        // The getter must return a CommPayParam here, or the cast throws.
        payParam = (CommPayParam) getter.getPayParam();
        int responseCode = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setSku(payParam.getProductId()).setType(BillingClient.SkuType.INAPP).build());
        // Only a launch failure is reported here; on OK the result arrives later through
        // onPurchasesUpdated.
        if (responseCode != BillingClient.BillingResponse.OK) {
            listener.payCallBack(PurchaseListener.PurchaseState.PURCHASE_STATE_PAY_FAIL, null, "billing flow error " + responseCode);
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // An OK code with a null purchase list skips this branch and the cancel branch, so it is
        // reported as PAY_FAIL with "pay error " plus the code.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            // One success callback per purchase, each carrying the same payParam reference.
            for (Purchase purchase : purchases) {
                CommPayRespParam result = new CommPayRespParam();
                result.setCommPayParam(payParam);
                result.setSignature(purchase.getSignature());
                // The original purchase JSON and its signature are what a server needs to check
                // the purchase.
                result.setReceipt(purchase.getOriginalJson());
                result.setThirdPayToken(purchase.getPurchaseToken());
                listener.payCallBack(PurchaseListener.PurchaseState.PURCHASE_STATE_PAY_SUCCESS, result, null);
            }
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            listener.payCallBack(PurchaseListener.PurchaseState.PURCHASE_STATE_PAY_CANCEL, null, null);
        } else {
            listener.payCallBack(PurchaseListener.PurchaseState.PURCHASE_STATE_PAY_FAIL, null, "pay error " + responseCode);
        }
    }

    @Override
    public void payCostOrder(Activity activity, ParamGetter getter) {
        // Here the getter must return a CommPayRespParam; its token picks the purchase to consume.
        CommPayRespParam order = (CommPayRespParam) getter.getPayParam();
        billingClient.consumeAsync(order.getThirdPayToken(), new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                // The consume result is only logged; the PurchaseListener is not told.
                Log.d("RgGooglePaySDK", "consume " + purchaseToken + ": " + responseCode);
            }
        });
    }
}
