// Stand-in for the Unity engine's player (the engine is not rebuilt here): a plain view with only
// the members this project calls. No game runs; each message sent to Unity and each lifecycle
// call is written to Logcat under the tag Unity.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View {
    public static Activity currentActivity;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        currentActivity = (Activity) context;
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.d("Unity", gameObject + "." + methodName + ": " + message);
    }

    public void pause() {
        Log.d("Unity", "pause");
    }

    public void resume() {
        Log.d("Unity", "resume");
    }

    public void destroy() {
        Log.d("Unity", "destroy");
    }

    /**
     * The game would get the event; none runs here, so nothing takes it.
     */
    public boolean injectEvent(InputEvent event) {
        Log.d("Unity", "injectEvent " + event);
        return false;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void lowMemory() {
    }

    public void newIntent(Intent intent) {
    }
}
