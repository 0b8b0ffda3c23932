/*
 * Uses the Unity player as the whole content view and forwards lifecycle, configuration, memory,
 * focus, input and intent events to it. SDK hooks are added on top: resume, pause, activity
 * results, permission results and back presses also go to the SDK, each posted to the UI thread of
 * UnityPlayer.currentActivity. The player is paused and resumed either in onStart/onStop or in
 * onResume/onPause, depending on whether the window is resizable, so only one pair acts.
 * mUnityPlayer is created in onCreate, and most other handlers assume it exists.
 */
package com.renvalio.cheerlifesdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dalraria.sdk.DalrariaSDK;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
  /**
   * Window in milliseconds. A back press within this time of the last press Unity handled goes to
   * the SDK instead.
   */
  private static final int BACK_PRESSED_INTERVAL = 2000;
  /**
   * Time of the last back press handed to Unity. Because it starts at 0, the first press always
   * falls outside the window.
   */
  private long currentBackPressedTime = 0;

  protected UnityPlayer mUnityPlayer;
  // Override this in your custom UnityPlayerActivity to tweak the command line arguments passed to the Unity Android Player
  // @param cmdLine the current command line arguments, may be null
  // @return the modified command line string or null
  public String updateUnityCommandLineArguments(String cmdLine)
  {
    return cmdLine;
  }

  // Setup activity layout
  @Override public void onCreate(Bundle savedInstanceState)
  {
    // This must come before setContentView, because Android rejects window features once content
    // has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    // The "unity" extra is read, passed through the hook and written back, so the player created
    // next reads the adjusted arguments from the intent.
    String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
    getIntent().putExtra("unity", cmdLine);
    mUnityPlayer = new UnityPlayer(this, this);
    setContentView(mUnityPlayer);
    mUnityPlayer.requestFocus();
  }

  // Quit Unity
  @Override public void onDestroy ()
  {
    // The player is torn down before the activity's own teardown runs.
    mUnityPlayer.destroy();
    super.onDestroy();
  }

  // If resizing the activity is allowed we use onStart/onStop
  // to determine when to pause/resume, otherwise onPause/onResume.
  @Override public void onStart()
  {
    super.onStart();

    if (!MultiWindowSupport.getAllowResizableWindow(this))
      return;

    mUnityPlayer.resume();
  }

  @Override public void onStop()
  {
    super.onStop();

    if (!MultiWindowSupport.getAllowResizableWindow(this))
      return;

    mUnityPlayer.pause();
  }

  @Override public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);

    mUnityPlayer.configurationChanged(newConfig);
  }

  @Override public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);


    mUnityPlayer.windowFocusChanged(hasFocus);
  }

  @Override public void onTrimMemory(int level)
  {
    super.onTrimMemory(level);
    // Only the critical running level is forwarded and milder trim levels are ignored, while
    // onLowMemory always forwards.
    if (level == TRIM_MEMORY_RUNNING_CRITICAL)
    {
      mUnityPlayer.lowMemory();
    }
  }

  @Override public void onLowMemory()
  {
    super.onLowMemory();
    mUnityPlayer.lowMemory();
  }

  @Override public void onUnityPlayerUnloaded() {
    // When Unity unloads, the task moves to the background and the activity is not finished.
    moveTaskToBack(true);
  }

  @Override public void onUnityPlayerQuitted() {
  }

  @Override public void onNewIntent(Intent intent)
  {
    // setIntent comes first, so later getIntent calls return this intent and not the one that
    // started the activity.
    setIntent(intent);
    mUnityPlayer.newIntent(intent);
  }
  @Override public boolean dispatchKeyEvent(KeyEvent event)
  {
    // ACTION_MULTIPLE events go straight to Unity and skip the normal dispatch.
    if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
      return mUnityPlayer.injectEvent(event);

    return super.dispatchKeyEvent(event);
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    return mUnityPlayer.injectEvent(event);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Trace: a first press at time T is compared against 0, exceeds 2000 ms, goes to Unity and
    // sets the stored time to T. A press at T+1500 falls inside the window and goes to the SDK
    // when its repeat count is 0, and the stored time stays T. A press at T+2500 goes to Unity
    // again.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {//两次返回间隔大于2000毫秒，交给Unity处理
        currentBackPressedTime = System.currentTimeMillis();
        return mUnityPlayer.injectEvent(event);
      }
      if (event.getRepeatCount() == 0) {//两次返回间隔小于2000毫秒，交给SDK处理
        DalrariaSDK.onBackPressed(this);
      }
    }
    // Back presses handled by the SDK, held-key repeats inside the window and every key other than
    // back are reported as unhandled.
    return false;
  }

  @Override public void onBackPressed() {
    final Activity unityActivity = UnityPlayer.currentActivity;
    // Activity.runOnUiThread runs the action at once when already on the UI thread, so from system
    // back handling this acts as a direct call.
    unityActivity.runOnUiThread(new Runnable() {
      @Override public void run() {
        DalrariaSDK.onBackPressed(unityActivity);
        Log.d("TAG", "println: --------------------" + "onBackPressed");
      }
    });
  }

  @Override public boolean onTouchEvent(MotionEvent event)
  {
    return mUnityPlayer.injectEvent(event);
  }

  @Override public boolean onGenericMotionEvent(MotionEvent event)
  {
    return mUnityPlayer.injectEvent(event);
  }

  @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode,resultCode,data);
    final Activity unityActivity = UnityPlayer.currentActivity;
    unityActivity.runOnUiThread(new Runnable() {
      @Override  public void run() {

        // The final parameters captured by the Runnable are handed to the SDK unchanged, after the
        // framework has handled them.
        DalrariaSDK.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "println: --------------------" + "onActivityResult");
      }
    });
  }

  @Override public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    final Activity unityActivity = UnityPlayer.currentActivity;
    unityActivity.runOnUiThread(new Runnable() {
      @Override public void run() {

        DalrariaSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("TAG", "println: --------------------" + "onRequestPermissionsResult");
      }
    });
  }

  @Override public void onResume()
  {
    super.onResume();
    Log.d("TAG", "println: --------------------" + "onResume11");
    final Activity unityActivity = UnityPlayer.currentActivity;
    unityActivity.runOnUiThread(new Runnable() {
      @Override public void run() {
        DalrariaSDK.onResume(unityActivity);
        Log.d("TAG", "println: --------------------" + "onResume");
      }
    });
    // When the window is resizable, onStart already resumed the player, so it is skipped here. The
    // SDK's resume above runs in both cases.
    if (MultiWindowSupport.getAllowResizableWindow(this))
      return;

    mUnityPlayer.resume();
  }

  @Override public void onPause()
  {
    super.onPause();
    final Activity unityActivity = UnityPlayer.currentActivity;
    unityActivity.runOnUiThread(new Runnable() {
      @Override public void run() {
        DalrariaSDK.onPause(unityActivity);

        Log.d("TAG", "println: --------------------" + "onPause");
      }
    });
    // Mirrors onResume: a resizable window pauses the player in onStop instead.
    if (MultiWindowSupport.getAllowResizableWindow(this))
      return;

    mUnityPlayer.pause();
  }
}
