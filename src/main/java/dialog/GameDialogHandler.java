/*
 * The handler runs on the main looper, so messages sent from any thread show, hide or close the
 * dialog on the UI thread.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalraria.sdk.widget.XYWebView;

/**
 * The full-screen, see-through dialog that holds the page's web view. Messages to handler: 0 shows
 * it, 2 hides it, 1 closes it for good.
 */
public final class GameDialogHandler extends Dialog {
    /**
     * Null until onCreate, which Dialog runs when it is first shown or created; message 1 before
     * that would fail on destroy.
     */
    public XYWebView webView;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    show();
                    break;
                case 1:
                    dismiss();
                    webView.destroy();
                    break;
                case 2:
                    hide();
                    break;
            }
        }
    };

    public GameDialogHandler(Activity activity) {
        // The translucent full-screen theme without a title bar lets the game show through.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new XYWebView(getContext());
        setContentView(webView);
    }
}
