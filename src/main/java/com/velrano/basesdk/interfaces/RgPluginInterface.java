package com.velrano.basesdk.interfaces;

import android.app.Activity;
import android.content.Intent;

/**
 * A plugin that follows the activity's lifecycle and can log in and share.
 */
public interface RgPluginInterface {
    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void login(Activity activity, LoginCallBack callBack);

    void shareLink(Activity activity, String url, SocialCallBack callBack);
}
