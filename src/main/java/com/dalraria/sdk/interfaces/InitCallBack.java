package com.dalraria.sdk.interfaces;

public interface InitCallBack {
    void initFail(String errorMsg);

    void initSuccess();

    /**
     * The page asked to switch account.
     */
    void doSwitch();
}
