package app.webbridge;

import android.webkit.ValueCallback;

/**
 * Result of the pay script call is not used here.
 */
public final class PayResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
    }
}
