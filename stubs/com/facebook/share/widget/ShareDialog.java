// Stand-in for the Facebook SDK's share dialog: nothing is shown or posted. A share answers as a
// user who cancels, unless a test sets nextPostId (a post is made) or nextError.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    public static String nextPostId;
    public static FacebookException nextError;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        if (nextError != null) {
            callback.onError(nextError);
        } else if (nextPostId != null) {
            callback.onSuccess(new Sharer.Result(nextPostId));
        } else {
            callback.onCancel();
        }
    }
}
