/*
 * Replaces an instant GONE with a fade. A background thread lowers the shared alpha field by 15
 * every 20 ms and signals a handler, which applies the alpha on its own thread and finally hides
 * the view through View's own setVisibility. From 255 the steps run 240, 225 … 15, 0, and the loop
 * stops at 0 after 16 sleeps, about 320 ms.
 */
package com.dalraria.sdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class XYImageView extends AppCompatImageView {
    public int alpha = 255;

    public XYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibility(final int visibility) {
        if (visibility != View.GONE) {
            super.setVisibility(visibility);
            return;
        }
        // The no-argument Handler binds to the calling thread's looper, so image updates run
        // there, normally the UI thread.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                XYImageView view = XYImageView.this;
                int currentAlpha = view.alpha;
                if (currentAlpha < 10) {
                    XYImageView.hide(view);
                    return;
                }
                view.setImageAlpha(currentAlpha);
                XYImageView.this.invalidate();
            }
        };
        new Thread(new Runnable() {
            public void run() {
                // Steps alpha down; the handler applies each step and hides the view under 10.
                while (true) {
                    alpha -= 15;
                    handler.sendEmptyMessage(0);
                    // The message for this last step is already queued, so the handler still
                    // performs the hide.
                    if (alpha < 10) {
                        return;
                    }
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }).start();
    }

    /**
     * Calls View's setVisibility directly, bypassing the override so that hiding does not start
     * another fade.
     */
    private void superSetVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public static void hide(XYImageView view) {
        view.superSetVisibility(View.GONE);
    }
}
