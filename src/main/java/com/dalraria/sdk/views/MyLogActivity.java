/*
 * Shows a dialog asking the user to install a named plugin, using three string extras read in
 * onCreate. Back dismisses the dialog, finishes the activity and clears gpDialogShowing on the
 * GpPluginManager singleton. The pay button opens the loading URL as a view intent, or, when that
 * URL is empty, opens the Play Store page for the package held in gpPluginGpUrl through
 * launchAppDetail, and then finishes.
 */
package com.dalraria.sdk.views;

import plugin.GpPluginManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalraria.sdk.R;

public class MyLogActivity extends Activity {
    private void jumpToGooglePlay(Activity activity, final String pluginName, final String address, final String gpPluginLoadingUrl) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.activity_jump_dialog, null);
        ((TextView) dialogView.findViewById(R.id.dialog_gp_tip)).setText("For payment safety, please install " + pluginName);
        Dialog jumpDialog = new Dialog(activity);
        jumpDialog.setCanceledOnTouchOutside(false);
        jumpDialog.show();
        jumpDialog.setContentView(dialogView);
        // Clearing the window background leaves only the inflated layout's own drawing visible.
        jumpDialog.getWindow().setBackgroundDrawable(null);
        jumpDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Other keys return false so the dialog's default key handling still runs; only
                // back is consumed.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                jumpDialog.dismiss();
                MyLogActivity.this.finish();
                GpPluginManager.getInstance().gpDialogShowing = false;
                return true;
            }
        });
        ((Button) dialogView.findViewById(R.id.dialog_gp_pay)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // An empty loading URL selects the store route; any other value is opened directly
                // by whatever app handles it.
                if (!gpPluginLoadingUrl.equals("")) {
                    MyLogActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gpPluginLoadingUrl)));
                } else {
                    MyLogActivity.this.launchAppDetail(MyLogActivity.this, address, "com.android.vending");
                }
                jumpDialog.dismiss();
                MyLogActivity.this.finish();
            }
        });
    }


    public void launchAppDetail(Activity activity, String packagename, String marketPkg) {
        try {
            if (!TextUtils.isEmpty(packagename)) {
                Uri uri = Uri.parse("market://details?id=" + packagename);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(marketPkg)) {
                    marketIntent.setPackage(marketPkg);
                }
                // NEW_TASK lets the store open in its own task, apart from this activity.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(marketIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getIntent().getExtras();
        // Without extras no dialog appears and the activity stays open.
        if (arguments != null) {
            jumpToGooglePlay(this, arguments.getString("gpPluginName"), arguments.getString("gpPluginGpUrl"), arguments.getString("gpPluginLoadingUrl"));
        }
    }
}
