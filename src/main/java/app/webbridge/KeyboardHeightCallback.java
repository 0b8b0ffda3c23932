package app.webbridge;

import android.webkit.ValueCallback;

/**
 * Result of the keyboard height call is not used here.
 */
public final class KeyboardHeightCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object o) {
        String o1 = (String) o;
    }
}
