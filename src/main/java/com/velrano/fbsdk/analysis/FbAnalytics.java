/*
 * Wraps the Facebook AppEventsLogger to log registration, purchase and custom events. Every method
 * logs only when the Facebook SDK is initialized and the string resource rg_fb_need_collect equals
 * "1"; otherwise it does nothing. Each call creates a new logger for the given context.
 */
package com.velrano.fbsdk.analysis;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.velrano.fbsdk.R;

import java.math.BigDecimal;
import java.util.Currency;

public final class FbAnalytics {

    public static void logEventWithUserId(Context context, String eventName, String userId) {
        if (FacebookSdk.isInitialized() && context.getString(R.string.rg_fb_need_collect).equals("1")) {
            AppEventsLogger newLogger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            // String.valueOf turns a null userId into the text "null" rather than leaving the
            // parameter out.
            bundle.putString("user_id", String.valueOf(userId));
            newLogger.logEvent(eventName, bundle);
        }
    }

    public static void logRegistration(Context context, String userId) {
        if (FacebookSdk.isInitialized() && context.getString(R.string.rg_fb_need_collect).equals("1")) {
            AppEventsLogger newLogger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", String.valueOf(userId));
            newLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
        }
    }

    /**
     * The amount passes through BigDecimal.valueOf, which uses the double's canonical string form,
     * so 4.99 is logged as 4.99 and not as its binary expansion.
     */
    public static void logPurchase(Context context, String orderId, double amount, String currencyCode) {
        if (FacebookSdk.isInitialized() && context.getString(R.string.rg_fb_need_collect).equals("1")) {
            AppEventsLogger newLogger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "gameOrderId");
            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderId);
            // A null or empty code passes a null Currency. Any other code must be a valid ISO 4217
            // code, because Currency.getInstance throws IllegalArgumentException otherwise and
            // nothing here catches it.
            if (currencyCode == null || currencyCode.length() == 0) {
                newLogger.logPurchase(BigDecimal.valueOf(amount), null, bundle);
            } else {
                newLogger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currencyCode), bundle);
            }
        }
    }

    public static void logEvent(Context context, String eventName) {
        if (FacebookSdk.isInitialized() && context.getString(R.string.rg_fb_need_collect).equals("1")) {
            AppEventsLogger.newLogger(context).logEvent(eventName);
        }
    }
}
