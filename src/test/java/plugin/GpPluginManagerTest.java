/*
 * Tests paying through the separate plugin app that the page's init selects with gpPluginType 1.
 * Without the app, jpwork opens MyLogActivity, whose dialog opens the store page or can be
 * dismissed with back. Once the app resolves, pay and consume launch it, and its result reaches
 * the page as jpworkResult. A second test shows that the app's install broadcast resumes a pending
 * pay.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dalraria.sdk.R;
import com.dalraria.sdk.views.MyLogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.webbridge.NativeJsBridge;
import app.webbridge.SdkHarness;

public class GpPluginManagerTest extends SdkHarness {
    static final String APP = "com.example.gppay";
    /**
     * gpPluginGpUrl holds the package that GpPluginManager looks up for a launch intent and
     * compares with install broadcasts.
     */
    static final String GP_INIT = "{\"isDebugger\":true,\"gpPluginType\":1,\"gpPluginName\":\"GP Pay\",\"gpPluginGpUrl\":\"" + APP + "\",\"gpPluginLoadingUrl\":\"\"}";
    static final String PAY = "{\"productName\":\"gold\"}";

    /**
     * A launcher entry for the package makes getLaunchIntentForPackage return an intent, which is
     * how the app counts as installed.
     */
    void installPluginApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = APP;
        info.activityInfo.name = APP + ".PayActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(APP), info);
    }

    @Test
    public void payAndConsumeGoThroughThePluginApp() {
        NativeJsBridge page = init(GP_INIT);
        page.jpwork(PAY);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records started intents, so MyLogActivity is built here from the intent
        // GpPluginManager started.
        MyLogActivity asking = Robolectric.buildActivity(MyLogActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("For payment safety, please install GP Pay", ((TextView) dialog.findViewById(R.id.dialog_gp_tip)).getText().toString());
        // Tapping pay must open the app's store page and finish the asking activity.
        dialog.findViewById(R.id.dialog_gp_pay).performClick();
        assertEquals("market://details?id=" + APP, shadowOf(asking).getNextStartedActivity().getDataString());
        assertTrue(asking.isFinishing());

        Robolectric.buildActivity(MyLogActivity.class, intent).setup();
        // Back must close the dialog and clear gpDialogShowing; otherwise no later pay without the
        // app would ask again.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(GpPluginManager.getInstance().gpDialogShowing);

        installPluginApp();
        page.jpwork(PAY);
        assertEquals(PAY, shadowOf(activity).getNextStartedActivity().getStringExtra("params"));
        // Consume goes to the plugin app with request code 1000. The result extra it answers with
        // reaches the page as a quoted jpworkResult string.
        page.consumeOrder("{\"code\":200}");
        ShadowActivity.IntentForResult consume = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, consume.requestCode);
        shadowOf(activity).receiveResult(consume.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"code\":200}"));
        assertEquals("NativeToJs.jpworkResult(\"{\\\"code\\\":200}\")", script());
    }

    @Test
    public void installOfThePluginAppResumesThePendingPay() {
        NativeJsBridge page = init(GP_INIT);
        page.jpwork(PAY);
        // jpwork without the app registers the install receiver.
        assertTrue(GpPluginManager.getInstance().receiverRegistered);
        installPluginApp();
        // The broadcast's package matches gpPluginGpUrl and a pay is pending, so the receiver
        // starts the app again with the saved params.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + APP)));
        idle();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(APP, pay.getComponent().getPackageName());
        assertEquals(PAY, pay.getStringExtra("params"));
    }
}
