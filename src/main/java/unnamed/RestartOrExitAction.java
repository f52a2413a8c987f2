/*
 * Runnable for a WarnPopupController: mode 0 dismisses it; any other mode finishes its activity
 * and, 500 ms later, runs an ExitCallback built from this process's id.
 */
package unnamed;

import android.os.Handler;

public final class RestartOrExitAction implements Runnable {
    public final int mode;
    public final WarnPopupController target;

    public RestartOrExitAction(WarnPopupController controller, final int mode) {
        this.mode = mode;
        this.target = controller;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final WarnPopupController controller = this.target;
        switch (mode) {
            case 0:
                controller.dismiss();
                break;
            default:
                controller.activity.finish();
                final int pid = android.os.Process.myPid();
                // The Handler is bound to the calling thread's Looper, so the callback runs on
                // that thread.
                new Handler().postDelayed(new ExitCallback(pid, 3), 500L);
                break;
        }
    }
}
