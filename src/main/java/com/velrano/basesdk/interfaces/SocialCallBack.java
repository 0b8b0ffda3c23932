/*
 * Hears a share's outcome; onError carries no detail.
 */
package com.velrano.basesdk.interfaces;

import com.velrano.basesdk.beans.SocialResult;

public interface SocialCallBack {
    void onSuccess(SocialResult result);

    void onError();

    void onCancel();
}
