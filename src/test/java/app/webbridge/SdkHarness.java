/*
 * Base for the bridge tests. Before each test it nulls every singleton and resets the static
 * switches of the billing and Facebook test classes, then starts MainActivity. Helpers let a test
 * act as Unity or as the page. They then read back the last script sent to the page, log lines by
 * tag and the JSON messages Unity received.
 */
package app.webbridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;
import com.renvalio.cheerlifesdk.MainActivity;
import com.velrano.basesdk.manager.PluginManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import plugin.GpPluginManager;

/**
 * Starts MainActivity as Unity's activity; the tests play Unity and the page.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkHarness {
    /**
     * Tests that read the DalrariaSDK log use these params. Logger writes only while debug mode is
     * on.
     */
    public static final String INIT = "{\"isDebugger\":true,\"advChannel\":\"gp\",\"appId\":\"1\"}";
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startActivity() {
        // Singletons outlive a test in the same process, so all are cleared before the new
        // activity is started.
        WebDialogBridge.instance = null;
        SdkManager.instance = null;
        GooglePayHelper.instance = null;
        GpPluginManager.instance = null;
        PluginManager.instance = null;
        BillingClient.answersPaid = false;
        LoginManager.account = null;
        GraphRequest.offline = false;
        ShareDialog.nextPostId = null;
        ShareDialog.nextError = null;
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Unity's sdkInit, then the page's init with these params. */
    protected NativeJsBridge init(String params) {
        // sdkInit must come first, because it creates the web view that page() reads the bridge
        // from.
        activity.sdkInit();
        page().init(params);
        // Posted work from init must run before the test goes on.
        idle();
        return page();
    }

    protected NativeJsBridge page() {
        // The bridge is the object registered on the web view under the name JsToNative.
        return (NativeJsBridge) shadowOf(WebDialogBridge.getInstance().webView).getJavascriptInterface("JsToNative");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last script the web view was asked to run. */
    protected String script() {
        // Draining the looper first makes sure posted script evaluations have run before the last
        // one is read.
        idle();
        return shadowOf(WebDialogBridge.getInstance().webView).getLastEvaluatedJavascript();
    }

    /** The JSON argument of the last NativeToJs script, which must call function. */
    protected JSONObject scriptArg(String function) throws Exception {
        String script = script();
        String prefix = "NativeToJs." + function + "(";
        if (!script.startsWith(prefix)) {
            throw new AssertionError(script);
        }
        // The argument is a quoted JavaScript string. Wrapping it in brackets lets JSONArray
        // unescape it; for example jpworkResult("{\"code\":200}") yields the string {"code":200},
        // which is then parsed as an object.
        return new JSONObject(new JSONArray("[" + script.substring(prefix.length(), script.length() - 1) + "]").getString(0));
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages Unity received, as their JSON. */
    protected static List<JSONObject> unity() throws Exception {
        List<JSONObject> messages = new ArrayList<>();
        for (String msg : logs("Unity")) {
            // Only Unity log lines with this prefix carry a message, and the prefix is stripped
            // before parsing.
            if (msg.startsWith("SDK_Handler.ReceiveIOSOrAndroidMessage: ")) {
                messages.add(new JSONObject(msg.substring("SDK_Handler.ReceiveIOSOrAndroidMessage: ".length())));
            }
        }
        return messages;
    }
}
