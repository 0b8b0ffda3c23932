package com.renvalio.cheerlifesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import app.webbridge.SdkHarness;
import app.webbridge.WebDialogBridge;

import org.json.JSONObject;
import org.junit.Test;

public class UnityCallsTest extends SdkHarness {

    @Test
    public void sdkInitLoadsThePageAndReportsItsInit() throws Exception {
        activity.sdkInit();
        assertEquals("localhost", Uri.parse(shadowOf(WebDialogBridge.getInstance().webView).getLastLoadedUrl()).getHost());
        page().init(INIT);
        assertEquals(1, unity().size());
        assertEquals("{\"type\":\"initsdk\",\"status\":1}", unity().get(0).toString());
        assertTrue(logs("AppEventsLogger").toString(), logs("AppEventsLogger").get(0).startsWith("gamelaunch"));
        assertTrue(logs("AppEventsLogger").get(1).startsWith("sdkinitfinish"));
        assertTrue(logs("DalrariaSDK").contains("google pay is init success"));
    }
}
