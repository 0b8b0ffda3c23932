/*
 * Checks stand-alone building blocks one at a time under Robolectric: a table-driven interpolator,
 * constraint-widget containers and a growable helper array, the web view and fading image view, a
 * ten-entry drawable cache, the plugin registry and the pay cache writer. Each test builds its own
 * objects. The only state shared across tests is the static plugin registry, which its test nulls
 * before use.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import animation.LookupInterpolator;
import app.widget.WidgetContainer;
import app.widget.WidgetGroupHelper;

import com.dalraria.sdk.widget.XYImageView;
import com.dalraria.sdk.widget.XYWebView;
import com.google.android.gms.internal.base.zak;
import com.velrano.basesdk.beans.PLUGIN_TYPE;
import com.velrano.basesdk.manager.PluginManager;
import com.velrano.basesdk.manager.SdkManager;
import com.velrano.fbsdk.RgFbSDK;
import com.velrano.googlepaysdk.RgGooglePaySDK;
import com.velrano.googlepaysdk.utils.CacheStore;
import com.velrano.googlepaysdk.utils.CacheWriteTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void lookupInterpolatorInterpolatesTheTable() {
        // The table has three entries, which the assertions treat as evenly spaced over 0 to 1: 0
        // at 0, 0.8 at 0.5 and 1 at 1.
        LookupInterpolator interpolator = new LookupInterpolator(new float[] {0f, 0.8f, 1f}) {
        };
        // Input 0.25 is halfway between the first two entries, so the expected value is 0 + 0.5 ×
        // (0.8 − 0) = 0.4.
        assertEquals(0.4f, interpolator.getInterpolation(0.25f), 1e-6f);
        // Input 0.75 is halfway between the last two entries, so the expected value is 0.8 + 0.5 ×
        // (1 − 0.8) = 0.9.
        assertEquals(0.9f, interpolator.getInterpolation(0.75f), 1e-6f);
        // Inputs outside 0..1 must give exactly the end entries, so these two checks use a
        // tolerance of zero.
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f);
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
    }

    @Test
    public void widgetContainerMovesChildrenAndHelperGrows() {
        WidgetContainer first = new WidgetContainer();
        WidgetContainer second = new WidgetContainer();
        ConstraintWidget child = new ConstraintWidget();
        first.addChild(child);
        // Adding a child that already has a parent moves it: the first container must lose it and
        // the second becomes its parent.
        second.addChild(child);
        assertTrue(first.getChildren().isEmpty());
        assertSame(second, child.getParent());
        // Resetting with a fresh Cache is expected to give each child's anchors a solver variable.
        second.resetSolverVariables(new Cache());
        assertNotNull(child.getAnchor(ConstraintAnchor.Type.LEFT).getSolverVariable());
        second.removeChild(child);
        assertNull(child.getParent());
        second.addChild(child);
        // After the child is added back, reset must empty the container again.
        second.reset();
        assertTrue(second.getChildren().isEmpty());

        WidgetGroupHelper helper = new WidgetGroupHelper();
        HashMap<ConstraintWidget, ConstraintWidget> map = new HashMap<>();
        // Five widgets are added, and each is mapped to a fresh widget that copy should substitute
        // for it.
        for (int i = 0; i < 5; i++) {
            ConstraintWidget widget = new ConstraintWidget();
            helper.addWidget(widget);
            map.put(widget, new ConstraintWidget());
        }
        // Adding the helper to itself must be ignored, so the count stays 5 while the backing
        // array has grown to 8 slots.
        helper.addWidget(helper);
        assertEquals(5, helper.widgetCount);
        assertEquals(8, helper.widgets.length);
        WidgetGroupHelper copy = new WidgetGroupHelper();
        copy.copy(helper, map);
        // The copy holds the mapped counterpart of each widget, not the original widget.
        assertSame(map.get(helper.widgets[4]), copy.widgets[4]);
        // Clearing must reset the count and also null the slots, not just the count.
        helper.clearWidgets();
        assertEquals(0, helper.widgetCount);
        assertNull(helper.widgets[0]);
    }

    @Test
    public void xyWebViewHandsSmsAndNewWindowsToOtherApps() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        XYWebView webView = new XYWebView(activity);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // An ordinary http URL stays in the web view (false), while an sms: URL is handed to
        // another app as an ACTION_SENDTO intent.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "sms:123"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());

        Message message = Message.obtain(new android.os.Handler(Looper.getMainLooper()));
        // onCreateWindow gets a message whose obj is a WebViewTransport, and the chrome client is
        // expected to put a new WebView into it.
        message.obj = webView.new WebViewTransport();
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message));
        WebView window = ((WebView.WebViewTransport) message.obj).getWebView();
        // Loading a URL in that new window must start an outside activity with the URL instead of
        // loading it.
        shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "http://localhost/b");
        assertEquals("http://localhost/b", shadowOf(activity).getNextStartedActivity().getDataString());

        // The flag starts true, so the check below passes only if the prompt callback really ran
        // and denied the location request.
        final boolean[] allowed = {true};
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
                (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);

        // destroy is expected to turn JavaScript off as well as destroy the view.
        webView.destroy();
        assertFalse(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void xyImageViewFadesOutThenHides() throws Exception {
        XYImageView view = new XYImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageDrawable(new ColorDrawable(0xFF3366CC));
        // Setting GONE starts a fade instead of hiding at once. The loop waits at most 250 × 20
        // ms, about five seconds, and drains the main looper until the view reports GONE.
        view.setVisibility(View.GONE);
        for (int i = 0; i < 250 && view.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, view.getVisibility());
        // The view's own alpha field must have dropped below 10 by the time it hides.
        assertTrue(view.alpha < 10);
    }

    @Test
    public void zakHoldsTenDrawables() {
        zak cache = new zak();
        // Eleven puts into a cache that holds ten must evict key 0, the first one stored.
        for (int i = 0; i < 11; i++) {
            cache.put(i, new ColorDrawable());
        }
        assertEquals(10, cache.size());
        assertNull(cache.get(0));
    }

    @Test
    public void bundledPluginsAreFoundAndOthersAreNot() {
        // Nulling the singleton makes getInstance rebuild the registry, so no earlier test can
        // leave plugins behind.
        PluginManager.instance = null;
        assertTrue(PluginManager.getInstance().getPlugin(PLUGIN_TYPE.FACEBOOK_PLUGIN) instanceof RgFbSDK);
        assertTrue(PluginManager.getInstance().getPlugin(PLUGIN_TYPE.GOOGLE_PAY_PLUGIN) instanceof RgGooglePaySDK);
        // Only the two bundled plugins are instantiated, and exactly one of them is returned by
        // getAnalPlugins.
        assertEquals(2, PluginManager.getInstance().getPluginInstances().size());
        assertEquals(1, PluginManager.getInstance().getAnalPlugins().size());
        // A plugin type with no bundled class yields null and is reported as unavailable.
        assertNull(PluginManager.getInstance().getPlugin(PLUGIN_TYPE.ADJUST_PLUGIN));
        assertTrue(SdkManager.isPluginAvailable(PLUGIN_TYPE.GOOGLE_PAY_PLUGIN));
        assertFalse(SdkManager.isPluginAvailable(PLUGIN_TYPE.KAKAO_PLUGIN));
    }

    @Test
    public void cacheWriteTaskKeepsThePayCache() {
        CacheStore.write(RuntimeEnvironment.getApplication(), "{\"orders\":[1]}");
        // Running the write task after a direct write must leave the stored pay cache string
        // unchanged.
        new CacheWriteTask(RuntimeEnvironment.getApplication()).run();
        assertEquals("{\"orders\":[1]}", CacheStore.read(RuntimeEnvironment.getApplication()));
    }
}
