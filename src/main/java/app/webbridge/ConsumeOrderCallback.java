/*
 * Receives the result of the page's consumeOrder script call and discards it.
 */
package app.webbridge;

import android.webkit.ValueCallback;

public final class ConsumeOrderCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
    }
}
