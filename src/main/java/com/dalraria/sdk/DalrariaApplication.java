package com.dalraria.sdk;

import android.app.Application;

/**
 * The SDK's Application base class; a game's Application extends it.
 */
public class DalrariaApplication extends Application {
}
