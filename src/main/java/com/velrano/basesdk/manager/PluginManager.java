/*
 * Maps each plugin type to a fully qualified class name and creates one instance per class by
 * reflection, skipping any class that cannot be loaded or constructed. The constructor runs init,
 * which fills classNames and builds pluginInstances at once, so the lazy branch of
 * getPluginInstances only runs if that public map is later set to null. getAnalPlugins narrows the
 * instance map to objects implementing RgAnalPluginInterface and caches that view, while getPlugin
 * retries creation for a single type on demand. The manager is held as a lazily created singleton
 * with public mutable fields.
 */
package com.velrano.basesdk.manager;

import com.velrano.basesdk.beans.PLUGIN_TYPE;
import com.velrano.basesdk.interfaces.RgAnalPluginInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class PluginManager {
    public static PluginManager instance;
    public HashMap<PLUGIN_TYPE, String> classNames;
    public HashMap<PLUGIN_TYPE, Object> pluginInstances;
    public HashMap<PLUGIN_TYPE, RgAnalPluginInterface> analPlugins;

    /**
     * Rebuilds the instance map from classNames only when pluginInstances is null; this needs
     * classNames to be non-null, which init guarantees.
     */
    public final HashMap<PLUGIN_TYPE, Object> getPluginInstances() {
        if (this.pluginInstances == null) {
            this.pluginInstances = new HashMap<PLUGIN_TYPE, Object>();
            Iterator<Entry<PLUGIN_TYPE, String>> it = this.classNames.entrySet().iterator();
            while (it.hasNext()) {
                Entry<PLUGIN_TYPE, String> entry = it.next();
                Object obj = null;
                try {
                    // Any exception, such as the class being absent or lacking a public no-arg
                    // constructor, leaves obj null, so that type is silently left out of the map.
                    obj = Class.forName(entry.getValue()).newInstance();
                } catch (Exception e) {
                    // plugin not bundled in this build
                }
                if (obj != null) {
                    this.pluginInstances.put(entry.getKey(), obj);
                }
            }
        }
        return this.pluginInstances;
    }

    /**
     * Built once and cached, so plugins created later through getPlugin are never added. For
     * example, if only two classes load and one of them implements the interface, the result holds
     * just that one type.
     */
    public final Map<PLUGIN_TYPE, RgAnalPluginInterface> getAnalPlugins() {
        if (this.analPlugins == null) {
            this.analPlugins = new HashMap<PLUGIN_TYPE, RgAnalPluginInterface>();
            for (Entry<PLUGIN_TYPE, Object> entry : getPluginInstances().entrySet()) {
                if (entry.getValue() instanceof RgAnalPluginInterface) {
                    this.analPlugins.put(entry.getKey(), (RgAnalPluginInterface) entry.getValue());
                }
            }
        }
        return this.analPlugins;
    }

    public PluginManager() {
        init();
    }

    /**
     * No synchronization, so concurrent first calls can each construct a manager and run init.
     */
    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /**
     * Calling init again replaces both maps and creates fresh plugin instances. HashMap iteration
     * order is unspecified, so plugins are not necessarily constructed in the order they are put
     * here.
     */
    public final void init() {
        this.classNames = new HashMap<PLUGIN_TYPE, String>();
        this.classNames.put(PLUGIN_TYPE.FACEBOOK_PLUGIN, "com.velrano.fbsdk.RgFbSDK");
        this.classNames.put(PLUGIN_TYPE.KAKAO_PLUGIN, "com.velrano.kakaosdk.RgKakaoSDK");
        this.classNames.put(PLUGIN_TYPE.GOOGLE_LOGIN_PLUGIN, "com.velrano.ggloginsdk.RgGoogleLoginSDK");
        this.classNames.put(PLUGIN_TYPE.ADJUST_PLUGIN, "com.velrano.adjustsdk.RgAdjustAnalSDK");
        this.classNames.put(PLUGIN_TYPE.APPSFLYER_PLUGIN, "com.velrano.appsflyersdk.RgAppsflyerSDK");
        this.classNames.put(PLUGIN_TYPE.FIRBASE_PLUGIN, "com.velrano.firebasesdk.RgFirebaseSDK");
        this.classNames.put(PLUGIN_TYPE.ONE_STORE_PLUGIN, "com.velrano.onestoresdk.RgOneStoreSDK");
        this.classNames.put(PLUGIN_TYPE.GOOGLE_PAY_PLUGIN, "com.velrano.googlepaysdk.RgGooglePaySDK");
        this.classNames.put(PLUGIN_TYPE.HW_PLUGIN, "com.velrano.huaweisdk.RgHuaweiSDK");
        this.pluginInstances = new HashMap<PLUGIN_TYPE, Object>();
        Iterator<Entry<PLUGIN_TYPE, String>> it = this.classNames.entrySet().iterator();
        while (it.hasNext()) {
            Entry<PLUGIN_TYPE, String> entry = it.next();
            Object obj = null;
            try {
                obj = Class.forName(entry.getValue()).newInstance();
            } catch (Exception e) {
                // plugin not bundled in this build
            }
            if (obj != null) {
                this.pluginInstances.put(entry.getKey(), obj);
            }
        }
    }

    public final Object getPlugin(PLUGIN_TYPE pluginType) {
        if (this.pluginInstances.containsKey(pluginType) && this.pluginInstances.get(pluginType) != null) {
            return this.pluginInstances.get(pluginType);
        }
        // An unregistered type gives a null className, so Class.forName throws
        // NullPointerException; the catch absorbs it and getPlugin returns null.
        String className = this.classNames.get(pluginType);
        Object obj = null;
        try {
            obj = Class.forName(className).newInstance();
        } catch (Exception e) {
            // plugin not bundled in this build
        }
        // Only successful creations are cached, so a plugin that is not present is looked up again
        // by reflection on every call.
        if (obj != null) {
            this.pluginInstances.put(pluginType, obj);
        }
        return obj;
    }

}
