/*
 * Shuts the app down. It sends message 1 to the bridge dialog's handler, finishes the bridge's
 * activity, then kills the current process. It needs bridge.webDialog to be non-null.
 */
package app.webbridge;

import android.os.Process;

public final class ProcessExitRunnable implements Runnable {
    public final WebDialogBridge bridge;

    public ProcessExitRunnable(WebDialogBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        bridge.webDialog.handler.sendEmptyMessage(1);
        bridge.activity.finish();
        Process.killProcess(Process.myPid());
    }
}
