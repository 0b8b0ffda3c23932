/*
 * Drives the methods that the web page calls through the JsToNative interface: pay and its order
 * check and consume, Facebook login and share, device info, game events, exit, dialog show and
 * hide, and keyboard height. Each test first runs init through SdkHarness. It then sets static
 * switches on the billing and Facebook classes to pick an outcome. Results are read from the last
 * script sent to the page and from log lines by tag.
 */
package app.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Process;

import com.android.billingclient.api.BillingClient;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class PageCallsTest extends SdkHarness {
    /**
     * Full pay params for the pay tests. The numeric userId must come back as a number in the
     * order.
     */
    static final String PAY = "{\"productName\":\"gold\",\"transactionId\":\"T1\",\"channel\":\"gp\",\"currency\":\"USD\",\"money\":\"0.99\",\"userId\":7}";

    @Test
    public void unpaidJpworkSendsNothingToThePage() {
        NativeJsBridge page = init(INIT);
        // With billing left unpaid, jpwork only logs a cancel. Params holding only money log a
        // params error, and neither call sends a script.
        page.jpwork(PAY);
        assertTrue(logs("DalrariaSDK").contains("user cancel"));
        page.jpwork("{\"money\":\"0.99\"}");
        assertTrue(logs("DalrariaSDK").contains("pay params error!!!"));
        assertEquals(null, script());
    }

    @Test
    public void paidJpworkAsksThePageToCheckTheOrderThenConsumes() throws Exception {
        NativeJsBridge page = init(INIT);
        // Billing now answers paid, so jpwork goes on to ask the page to check the order through
        // consumeOrder.
        BillingClient.answersPaid = true;
        page.jpwork(PAY);
        JSONObject order = scriptArg("consumeOrder");
        assertEquals("gold", order.getString("productName"));
        assertEquals("T1", order.getString("transactionId"));
        assertEquals(7, order.getInt("userId"));
        // The receipt is URI-encoded JSON. Its purchaseToken is also sent on its own, encoded, as
        // ggPurchaseToken.
        JSONObject receipt = new JSONObject(Uri.decode(order.getString("receipt")));
        assertEquals("gold", receipt.getString("productId"));
        assertEquals(receipt.getString("purchaseToken"), Uri.decode(order.getString("ggPurchaseToken")));
        assertFalse(order.getString("signature").isEmpty());

        // A code other than 200 sends the order back to the page for another check. exInfo, taken
        // from the first order, ties the answer to the pending purchase.
        page.consumeOrder("{\"code\":500,\"exInfo\":\"" + order.getString("exInfo") + "\"}");
        assertTrue(script().startsWith("NativeToJs.consumeOrder("));
        // A 200 answer consumes the purchase through billing and reports jpworkResult with the
        // original transactionId. The billing log shows the consume of that purchase's token.
        page.consumeOrder("{\"code\":200,\"exInfo\":\"" + order.getString("exInfo") + "\"}");
        JSONObject result = scriptArg("jpworkResult");
        assertEquals(200, result.getInt("code"));
        assertEquals("T1", result.getString("transactionId"));
        assertEquals("consume " + receipt.getString("purchaseToken") + ": 0", logs("RgGooglePaySDK").get(0));
    }

    @Test
    public void fbLoginSendsTheProfileAndMapping() throws Exception {
        NativeJsBridge page = init(INIT);
        // With no account set, the login is cancelled and logged, and nothing reaches the page.
        page.fbLogin();
        assertTrue(logs("DalrariaSDK").contains("fb login cancel"));
        assertEquals(null, script());
        // ids_for_business must become the mapping array, with fbId taken from the app id and
        // scopeId taken from the entry's id.
        LoginManager.account = new JSONObject("{\"id\":\"u1\",\"name\":\"Ann\",\"email\":\"a@x.org\","
                + "\"ids_for_business\":[{\"id\":\"s1\",\"app\":{\"id\":\"app1\"}}]}");
        page.fbLogin();
        JSONObject login = scriptArg("fbLoginHandle");
        assertEquals("u1", login.getString("userId"));
        assertEquals("Ann", login.getString("nickName"));
        assertEquals("a@x.org", login.getString("email"));
        JSONObject mapping = new JSONArray(Uri.decode(login.getString("mapping"))).getJSONObject(0);
        assertEquals("app1", mapping.getString("fbId"));
        assertEquals("s1", mapping.getString("scopeId"));

        // Going offline makes the profile request fail, which is logged as an error.
        GraphRequest.offline = true;
        page.fbLogin();
        assertTrue(logs("DalrariaSDK").contains("fb login happen error"));
    }

    @Test
    public void fbShareReportsEachOutcome() throws Exception {
        NativeJsBridge page = init(INIT);
        // Share with no url sends nothing. With a url, no post and no error, it reports 401; an
        // error reports 400; a post id reports 200 with that postId.
        page.fbShare("{}");
        assertEquals(null, script());
        page.fbShare("{\"url\":\"http://localhost/a\"}");
        assertEquals(401, scriptArg("fbShareHandle").getInt("code"));
        ShareDialog.nextError = new FacebookException("no network");
        page.fbShare("{\"url\":\"http://localhost/a\"}");
        assertEquals(400, scriptArg("fbShareHandle").getInt("code"));
        ShareDialog.nextError = null;
        ShareDialog.nextPostId = "p1";
        page.fbShare("{\"url\":\"http://localhost/a\"}");
        JSONObject share = scriptArg("fbShareHandle");
        assertEquals(200, share.getInt("code"));
        assertEquals("p1", share.getString("postId"));
    }

    @Test
    public void getDeviceMsgDescribesDeviceAndApp() throws Exception {
        // packageName and versionName come from the test app's own package info.
        JSONObject device = new JSONObject(init(INIT).getDeviceMsg());
        assertEquals("com.renvalio.cheerlifesdk", device.getString("packageName"));
        assertEquals("1.1.0", device.getString("versionName"));
        assertTrue(device.has("model") && device.has("osVersion") && device.has("language"));
    }

    @Test
    public void gameEventRoutesEachEventName() {
        NativeJsBridge page = init(INIT);
        // sdk_purchased_done becomes fb_mobile_purchase with amount and currency, and register
        // becomes fb_mobile_complete_registration. login and level_up keep their names. An event
        // without eventName is only logged.
        page.gameEvent("{\"eventName\":\"sdk_purchased_done\",\"money\":0.99,\"currency\":\"USD\",\"transactionId\":\"T1\"}");
        page.gameEvent("{\"eventName\":\"register\",\"userId\":\"7\"}");
        page.gameEvent("{\"eventName\":\"login\",\"userId\":\"7\"}");
        page.gameEvent("{\"eventName\":\"level_up\",\"eventToken\":\"tk\"}");
        page.gameEvent("{\"userId\":\"7\"}");
        // subList(2, 6) skips the two events that init logs. The total of six shows the nameless
        // event logged nothing.
        String events = logs("AppEventsLogger").subList(2, 6).toString();
        assertTrue(events, events.startsWith("[fb_mobile_purchase 0.99 USD"));
        assertTrue(events.contains(", fb_mobile_complete_registration Bundle[{user_id=7}], login Bundle[{user_id=7}], level_up "));
        assertEquals(6, logs("AppEventsLogger").size());
        assertTrue(logs("DalrariaSDK").contains("game event dont has eventName"));
    }

    @Test
    public void exitAppClosesEverything() {
        // exitApp must hide the dialog, finish the activity and kill the process. The idle lets
        // the posted work run.
        init(INIT).exitApp();
        idle();
        assertFalse(WebDialogBridge.getInstance().webDialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void showAndHideDialog() {
        NativeJsBridge page = init(INIT);
        // Show and hide are posted to the main thread, so each is followed by idle before the
        // check.
        page.showDialog();
        idle();
        assertTrue(WebDialogBridge.getInstance().webDialog.isShowing());
        page.hideDialog();
        idle();
        assertFalse(WebDialogBridge.getInstance().webDialog.isShowing());
    }

    @Test
    public void layoutChangeSendsKeyboardHeight() {
        init(INIT);
        // Forcing a global layout on the web view must send keyboardHeightChange to the page.
        WebDialogBridge.getInstance().webView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(script().startsWith("NativeToJs.keyboardHeightChange("));
    }
}
