package plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalraria.sdk.views.MyLogActivity;

import org.json.JSONObject;

import app.webbridge.WebDialogBridge;
import util.Logger;

/**
 * Pays through the separate GP plugin app when the page's init asks for it (gpPluginType 1). The
 * app gets the page's params in the extra "params" and answers the consume request (1000) in the
 * extra "result".
 */
public final class GpPluginManager {
    public static final int CONSUME_REQUEST = 1000;
    @SuppressLint("StaticFieldLeak")
    public static GpPluginManager instance;

    public Activity activity;
    public boolean payStarted = false;
    public String payParams;
    public boolean receiverRegistered = false;
    public boolean gpDialogShowing = false;
    public String gpPluginName = "";
    public String gpPluginGpUrl = "";
    public String gpPluginLoadingUrl = "";

    /**
     * Resumes the pending pay once the plugin app is installed.
     */
    public BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (payStarted && intent.getData() != null
                    && gpPluginGpUrl.equals(intent.getData().getSchemeSpecificPart())) {
                Logger.log("gp plugin installed");
                payStarted = false;
                startRequest(activity, -1, payParams);
            }
        }
    };

    public static synchronized GpPluginManager getInstance() {
        if (instance == null) {
            instance = new GpPluginManager();
        }
        return instance;
    }

    public final void initPlugin(Activity activity, String params) {
        this.activity = activity;
        try {
            JSONObject obj = new JSONObject(params);
            gpPluginName = obj.optString("gpPluginName");
            gpPluginGpUrl = obj.optString("gpPluginGpUrl");
            gpPluginLoadingUrl = obj.optString("gpPluginLoadingUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the plugin app with params; a negative requestCode asks for no result. Without the
     * app, the user is asked to install it and its install is awaited.
     */
    public final void startRequest(Activity activity, int requestCode, String params) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(gpPluginGpUrl);
        if (launch != null) {
            launch.putExtra("params", params);
            activity.startActivityForResult(launch, requestCode);
            return;
        }
        if (!gpDialogShowing) {
            gpDialogShowing = true;
            Intent intent = new Intent(activity, MyLogActivity.class);
            intent.putExtra("gpPluginName", gpPluginName);
            intent.putExtra("gpPluginGpUrl", gpPluginGpUrl);
            intent.putExtra("gpPluginLoadingUrl", gpPluginLoadingUrl);
            activity.startActivity(intent);
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            activity.registerReceiver(installReceiver, filter);
            Logger.log("registReceiver");
            receiverRegistered = true;
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CONSUME_REQUEST && data != null) {
            WebDialogBridge.getInstance().returnConsumeResult(data.getStringExtra("result"));
        }
    }
}
