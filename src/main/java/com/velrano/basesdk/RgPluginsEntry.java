/*
 * Static methods that look up plugin instances in the PluginManager singleton on every call and
 * forward to them. Nothing is cached here, so plugins registered later are seen by the next call.
 * Lifecycle calls reach only instances implementing RgPluginInterface, pay calls only those
 * implementing RgPayPluginInterface, and events every value of the analytics map.
 */
package com.velrano.basesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velrano.basesdk.beans.PLUGIN_TYPE;
import com.velrano.basesdk.interfaces.LoginCallBack;
import com.velrano.basesdk.interfaces.PurchaseListener;
import com.velrano.basesdk.interfaces.RgAnalPluginInterface;
import com.velrano.basesdk.interfaces.RgPayPluginInterface;
import com.velrano.basesdk.interfaces.RgPluginInterface;
import com.velrano.basesdk.interfaces.SocialCallBack;
import com.velrano.basesdk.manager.PluginManager;
import com.velrano.basesdk.manager.SdkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugins' single entry: lifecycle calls go to every plugin, pay, login and share to the
 * plugin of the given type, events to every analytics plugin. A plugin not bundled is skipped
 * (PluginManager.getPlugin gives null for it).
 */
public final class RgPluginsEntry {

    /**
     * Plugins are called in the order the instance map yields them; an exception from one
     * propagates and skips the plugins after it.
     */
    public static void onCreate(Activity activity) {
        for (RgPluginInterface plugin : getPlugins()) {
            plugin.onCreate(activity);
        }
    }

    public static void onResume(Activity activity) {
        for (RgPluginInterface plugin : getPlugins()) {
            plugin.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        for (RgPluginInterface plugin : getPlugins()) {
            plugin.onPause(activity);
        }
    }

    public static void onDestroy(Activity activity) {
        for (RgPluginInterface plugin : getPlugins()) {
            plugin.onDestroy(activity);
        }
    }

    /**
     * RgFbSDK relies on this to feed its CallbackManager, through which its login and share
     * results arrive. RgGooglePaySDK does not implement RgPluginInterface and so gets no lifecycle
     * calls.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (RgPluginInterface plugin : getPlugins()) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Answers through SdkManager rather than through the PluginManager map the other methods read.
     */
    public static boolean isPluginExist(PLUGIN_TYPE type) {
        return SdkManager.isPluginAvailable(type);
    }

    public static void payInit(PLUGIN_TYPE type, Activity activity, RgPayPluginInterface.ParamGetter getter, PurchaseListener listener) {
        Object plugin = getPlugin(type);
        // The instanceof test also rejects null. For a missing plugin, or one without pay support,
        // the call does nothing and the listener never hears back.
        if (plugin instanceof RgPayPluginInterface) {
            ((RgPayPluginInterface) plugin).payInit(activity, getter, listener);
        }
    }

    public static void payStart(PLUGIN_TYPE type, Activity activity, RgPayPluginInterface.ParamGetter getter) {
        Object plugin = getPlugin(type);
        if (plugin instanceof RgPayPluginInterface) {
            ((RgPayPluginInterface) plugin).payStart(activity, getter);
        }
    }

    public static void payCostOrder(PLUGIN_TYPE type, Activity activity, RgPayPluginInterface.ParamGetter getter) {
        Object plugin = getPlugin(type);
        if (plugin instanceof RgPayPluginInterface) {
            ((RgPayPluginInterface) plugin).payCostOrder(activity, getter);
        }
    }

    public static void login(PLUGIN_TYPE type, Activity activity, LoginCallBack callBack) {
        Object plugin = getPlugin(type);
        // If the plugin for the type is RgFbSDK, the callback is held by its FbLoginManager until
        // both user-data requests have loaded.
        if (plugin instanceof RgPluginInterface) {
            ((RgPluginInterface) plugin).login(activity, callBack);
        }
    }

    public static void shareLink(PLUGIN_TYPE type, Activity activity, String url, SocialCallBack callBack) {
        Object plugin = getPlugin(type);
        if (plugin instanceof RgPluginInterface) {
            ((RgPluginInterface) plugin).shareLink(activity, url, callBack);
        }
    }

    public static void eventCustom(Context context, String eventName, String eventToken) {
        // No type check is needed here because the analytics map's values are already
        // RgAnalPluginInterface; an empty map makes every event call a no-op.
        for (RgAnalPluginInterface plugin : PluginManager.getInstance().getAnalPlugins().values()) {
            plugin.eventCustom(context, eventName, eventToken);
        }
    }

    public static void eventLogin(Context context, String eventName, String userId) {
        for (RgAnalPluginInterface plugin : PluginManager.getInstance().getAnalPlugins().values()) {
            plugin.eventLogin(context, eventName, userId);
        }
    }

    public static void eventRegister(Context context, String eventName, String userId) {
        for (RgAnalPluginInterface plugin : PluginManager.getInstance().getAnalPlugins().values()) {
            plugin.eventRegister(context, eventName, userId);
        }
    }

    public static void eventPay(Context context, String eventName, String userId, String orderId, double price, String currency) {
        for (RgAnalPluginInterface plugin : PluginManager.getInstance().getAnalPlugins().values()) {
            plugin.eventPay(context, eventName, userId, orderId, price, currency);
        }
    }

    /**
     * Builds a new list on each call, dropping instances that only implement other plugin
     * interfaces. For example, a map holding RgFbSDK and RgGooglePaySDK yields a one-element list.
     */
    private static List<RgPluginInterface> getPlugins() {
        List<RgPluginInterface> plugins = new ArrayList<>();
        for (Object plugin : PluginManager.getInstance().getPluginInstances().values()) {
            if (plugin instanceof RgPluginInterface) {
                plugins.add((RgPluginInterface) plugin);
            }
        }
        return plugins;
    }

    private static Object getPlugin(PLUGIN_TYPE type) {
        return PluginManager.getInstance().getPlugin(type);
    }
}
