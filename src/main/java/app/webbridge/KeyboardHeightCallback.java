/*
 * Receives the result of the page's keyboardHeightChange script call and ignores it.
 */
package app.webbridge;

import android.webkit.ValueCallback;

public final class KeyboardHeightCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
    }
}
