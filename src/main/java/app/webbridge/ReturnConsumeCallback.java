package app.webbridge;

import android.webkit.ValueCallback;

/**
 * Result of the script call is ignored; the cast only checks its type.
 */
public final class ReturnConsumeCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object o) {
        String o1 = (String) o;
    }
}
