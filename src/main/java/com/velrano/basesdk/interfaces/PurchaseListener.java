package com.velrano.basesdk.interfaces;

/**
 * Hears a pay plugin's init and purchase outcomes.
 */
public interface PurchaseListener {
    enum PurchaseInitState {
        PURCHASE_INIT_STATE_FINISH,
        PURCHASE_INIT_STATE_FAIL
    }

    enum PurchaseState {
        PURCHASE_STATE_PAY_SUCCESS,
        PURCHASE_STATE_PAY_FAIL,
        PURCHASE_STATE_PAY_CANCEL
    }

    void initCallBack(PurchaseInitState state, String code);

    /**
     * result is a CommPayRespParam on success, null otherwise.
     */
    void payCallBack(PurchaseState state, Object result, String errorInfo);
}
