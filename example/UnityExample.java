/*
 * Drives the app end to end inside a Robolectric test. After sdkInit it fetches the object
 * registered as the JsToNative JavaScript interface and calls its methods directly, standing in
 * for the page. At the end it filters the captured log for the Unity messages.
 */
import static org.robolectric.Shadows.shadowOf;

import app.webbridge.NativeJsBridge;
import app.webbridge.WebDialogBridge;

import com.renvalio.cheerlifesdk.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app with Robolectric as its Android host and plays Unity's part: sdkInit, then
 * sdkAutoLogin, answering each as the page would. Prints what reaches Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.sdkInit();
        // The page's calls are made straight on this object, so its init runs with the JSON config
        // below as if the page had sent it.
        NativeJsBridge page = (NativeJsBridge) shadowOf(WebDialogBridge.getInstance().webView).getJavascriptInterface("JsToNative");
        page.init("{\"isDebugger\":true,\"advChannel\":\"gp\",\"appId\":\"1\"}");

        activity.sdkAutoLogin();
        System.out.println("The page was asked: " + shadowOf(WebDialogBridge.getInstance().webView).getLastEvaluatedJavascript());
        page.loginHandle("{\"userId\":1001,\"userName\":\"player\",\"token\":\"abc\"}");

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith("SDK_Handler.")) {
                System.out.println("Unity received: " + item.msg);
            }
        }
    }
}
