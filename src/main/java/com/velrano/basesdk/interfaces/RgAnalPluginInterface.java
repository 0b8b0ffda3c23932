/*
 * Implementations may ignore arguments: RgFbSDK drops eventToken from custom events, eventName
 * from registrations, and eventName and userId from purchases.
 */
package com.velrano.basesdk.interfaces;

import android.content.Context;

/**
 * An analytics plugin; every one gets each event.
 */
public interface RgAnalPluginInterface {
    void eventCustom(Context context, String eventName, String eventToken);

    void eventLogin(Context context, String eventName, String userId);

    void eventRegister(Context context, String eventName, String userId);

    void eventPay(Context context, String eventName, String userId, String orderId, double price, String currency);
}
