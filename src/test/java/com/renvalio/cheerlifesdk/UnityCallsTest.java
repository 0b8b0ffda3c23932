/*
 * Acts as Unity against MainActivity: init, auto login, account switch, zone binding, customer
 * service and user center, pay, game events, the back key and the lifecycle. The checks read the
 * script the page receives, the JSON messages Unity gets and the event logger. Page calls go
 * through page() from SdkHarness, so sdkInit must have built the web view first.
 */
package com.renvalio.cheerlifesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.KeyEvent;

import app.webbridge.NativeJsBridge;
import app.webbridge.SdkHarness;
import app.webbridge.WebDialogBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.net.InetAddress;

public class UnityCallsTest extends SdkHarness {
    static final String LOGIN = "{\"userId\":7,\"userName\":\"ann\",\"token\":\"tk\"}";

    @Test
    public void sdkInitLoadsThePageAndReportsItsInit() throws Exception {
        activity.sdkInit();
        // The page must be loaded from a host that resolves to a loopback address.
        String host = Uri.parse(shadowOf(WebDialogBridge.getInstance().webView).getLastLoadedUrl()).getHost();
        assertTrue(host != null && InetAddress.getByName(host).isLoopbackAddress());
        // An init without isDebugger leaves Unity with no message. The init with INIT then reports
        // initsdk with status 1, exactly once.
        page().init("{\"advChannel\":\"gp\",\"appId\":\"1\"}");
        assertTrue(unity().isEmpty());
        page().init(INIT);
        assertEquals("[{\"type\":\"initsdk\",\"status\":1}]", unity().toString());
        assertTrue(logs("AppEventsLogger").get(0).startsWith("gamelaunch"));
        assertTrue(logs("AppEventsLogger").get(1).startsWith("sdkinitfinish"));
        assertTrue(logs("DalrariaSDK").contains("google pay is init success"));
    }

    @Test
    public void autoLoginSendsTheUserToUnity() throws Exception {
        NativeJsBridge page = init(INIT);
        // Auto login asks the page to log in with isChange false. loginHandle then sends loginsdk
        // to Unity as the second message, after initsdk, with country and ip added to the user.
        activity.sdkAutoLogin();
        assertEquals("NativeToJs.login('{\"isChange\":false}')", script());
        page.loginHandle(LOGIN);
        JSONObject message = unity().get(1);
        assertEquals("loginsdk", message.getString("type"));
        assertEquals(1, message.getInt("status"));
        JSONObject user = message.getJSONObject("userbean");
        assertEquals(7, user.getInt("userId"));
        assertEquals("ann", user.getString("userName"));
        assertEquals("tk", user.getString("token"));
        assertTrue(user.has("country") && user.has("ip"));
    }

    @Test
    public void switchAccountLogsInAgainAsSwitchLogin() throws Exception {
        NativeJsBridge page = init(INIT);
        // Switching asks the page to log in with isChange true, and the same loginHandle is then
        // reported as switchLogin.
        page.switchAccount();
        assertEquals("NativeToJs.login('{\"isChange\":true}')", script());
        page.loginHandle(LOGIN);
        JSONObject message = unity().get(1);
        assertEquals("switchLogin", message.getString("type"));
        assertEquals(1, message.getInt("status"));
        assertEquals("ann", message.getJSONObject("userbean").getString("userName"));
    }

    @Test
    public void pageCallsBeforeSdkInitAreDropped() {
        // Before sdkInit there is no web view, and these calls must not create one or throw.
        activity.sdkOpenUserCenter();
        activity.sdkAutoLogin();
        assertEquals(null, WebDialogBridge.getInstance().webView);
    }

    @Test
    public void bindZoonSendsZoneRoleAndLevel() throws Exception {
        init(INIT);
        // The zone, role and level reach the page as bindZone. With isFirst true,
        // create_role_unique is also logged.
        activity.bindZoon("{\"gameZoneId\":\"z1\",\"roleId\":\"r1\",\"roleName\":\"Ann\",\"level\":3,\"isFirst\":true}");
        JSONObject zone = scriptArg("bindZone");
        assertEquals("z1", zone.getString("gameZoneId"));
        assertEquals("r1", zone.getString("roleId"));
        assertEquals("Ann", zone.getString("roleName"));
        assertEquals(3, zone.getInt("level"));
        assertTrue(logs("AppEventsLogger").toString().contains("create_role_unique"));
    }

    @Test
    public void customerServiceAndUserCenterOpenOnThePage() {
        init(INIT);
        activity.sdkOpenCustomerService();
        assertEquals("NativeToJs.showCustomerService()", script());
        activity.sdkOpenUserCenter();
        assertEquals("NativeToJs.showUserCenter()", script());
    }

    @Test
    public void sdkPaySendsThePayBeanAndReportsThePay() throws Exception {
        NativeJsBridge page = init(INIT);
        // roleName is URI-encoded, so the space becomes %20. The gameCoin string arrives at the
        // page as a number.
        activity.sdkPay("{\"gameZoneId\":\"z1\",\"roleId\":\"r1\",\"roleName\":\"A b\",\"level\":3,\"gameCoin\":\"100\",\"gameOrderId\":\"o1\"}");
        JSONObject pay = scriptArg("pay");
        assertEquals("A%20b", pay.getString("roleName"));
        assertEquals(100, pay.getInt("gameCoin"));
        assertEquals("o1", pay.getString("gameOrderId"));
        // paySuccessHandle reports sdkPay with status 1 to Unity.
        page.paySuccessHandle();
        assertEquals("{\"type\":\"sdkPay\",\"status\":1}", unity().get(1).toString());
    }

    @Test
    public void sdkPayStopsOnAGameCoinThatIsNotWhole() {
        init(INIT);
        // A gameCoin of 1.5 throws NumberFormatException out of sdkPay before any script is sent.
        assertThrows(NumberFormatException.class, () -> activity.sdkPay("{\"roleName\":\"A\",\"gameCoin\":\"1.5\"}"));
        assertEquals(null, script());
    }

    @Test
    public void gameEventReachesTheEventLogger() throws Exception {
        init(INIT);
        // gameEvent is private, so it is reached by reflection. Its entry follows the two events
        // that init logs.
        Method gameEvent = MainActivity.class.getDeclaredMethod("gameEvent", String.class, String.class);
        gameEvent.setAccessible(true);
        gameEvent.invoke(activity, "level_up", "tok");
        assertTrue(logs("AppEventsLogger").get(2).startsWith("level_up"));
    }

    @Test
    public void secondBackPressWithinTwoSecondsGoesToTheSdk() {
        init(INIT);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press goes to Unity as an injected event and sends no script. A second
        // press within two seconds goes to the page as goBack and not to Unity, and onBackPressed
        // does the same.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, logs("Unity").stream().filter(m -> m.startsWith("injectEvent")).count());
        assertEquals(null, script());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("NativeToJs.goBack()", script());
        assertEquals(1, logs("Unity").stream().filter(m -> m.startsWith("injectEvent")).count());
        activity.onBackPressed();
        assertEquals("NativeToJs.goBack()", script());
    }

    @Test
    public void lifecycleReachesThePlayer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SDKAPP);
        // setup already resumed the activity. Pause, stop and destroy must reach the player as
        // pause and destroy; stop adds no entry.
        controller.pause().stop().destroy();
        assertEquals("[resume, pause, destroy]", logs("Unity").toString());
    }
}
