/*
 * Holds static slots for an activity stack and a shared instance.
 */
package app.webbridge;

import android.app.Activity;

import java.util.Stack;

public final class ActivityStackManager {
    public static Stack<Activity> activityStack;
    public static ActivityStackManager instance;
}
