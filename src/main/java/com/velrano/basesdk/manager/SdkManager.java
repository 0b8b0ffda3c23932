/*
 * Holds a lazily created singleton with an application reference and an initialized flag, and
 * reports whether a plugin's class can be loaded.
 */
package com.velrano.basesdk.manager;

import android.app.Application;

import com.velrano.basesdk.beans.PLUGIN_TYPE;

public final class SdkManager {
    public static SdkManager instance;
    public Application application;
    public boolean initialized = false;

    public SdkManager() {
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    /**
     * Only loads the class and never instantiates it. It reads the name from PluginManager, whose
     * first use constructs every available plugin.
     */
    public static boolean isPluginAvailable(PLUGIN_TYPE pluginType) {
        Class loadClass;
        String pluginCanonicalNameStr = PluginManager.getInstance().classNames.get(pluginType);
        try {
            loadClass = Class.forName(pluginCanonicalNameStr);
        } catch (ClassNotFoundException e) {
            loadClass = null;
        }
        return loadClass != null;
    }

}
