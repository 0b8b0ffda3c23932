package app.webbridge;

import android.webkit.ValueCallback;

/**
 * Result of the script call is ignored.
 */
public final class ReturnConsumeCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
    }
}
