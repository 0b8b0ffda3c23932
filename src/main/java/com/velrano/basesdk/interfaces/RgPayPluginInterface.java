package com.velrano.basesdk.interfaces;

import android.app.Activity;

/**
 * A pay plugin. payStart reports to the listener given at payInit.
 */
public interface RgPayPluginInterface {
    interface ParamGetter {
        Object getPayParam();
    }

    void payInit(Activity activity, ParamGetter getter, PurchaseListener listener);

    void payStart(Activity activity, ParamGetter getter);

    void payCostOrder(Activity activity, ParamGetter getter);
}
