package com.velrano.basesdk.interfaces;

public interface LoginCallBack {
    /**
     * obj is the plugin's login result, an FbLoginResult for Facebook.
     */
    void onSuccess(Object obj);

    void onError(String info);

    void onCancel();
}
