/*
 * Gets a payment's end: finished, or failed with a message.
 */
package com.dalraria.sdk.interfaces;

public interface PayCallBack {
    void payFinish();

    void payFail(String msg);
}
