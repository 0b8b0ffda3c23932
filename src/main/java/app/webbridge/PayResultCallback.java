package app.webbridge;

import android.webkit.ValueCallback;

/**
 * Result of the pay script call is not used; the cast only checks its type.
 */
public final class PayResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object o) {
        String o1 = (String) o;
    }
}
