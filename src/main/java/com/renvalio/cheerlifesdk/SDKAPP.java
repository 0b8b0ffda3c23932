/*
 * Application startup that runs the parent's setup, then initializes SPUtils with the application
 * context.
 */
package com.renvalio.cheerlifesdk;

import com.dalraria.sdk.DalrariaApplication;

public class SDKAPP extends DalrariaApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(getApplicationContext());
    }
}
