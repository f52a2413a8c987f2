package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * A QR dialog's dismiss listener: its countdown and polling stop (everything pending on the
 * dialog's handler is dropped). mode is the dialog's kind (0 the profile-delete QR code).
 */
public final class HandlerDismissListener implements DialogInterface.OnDismissListener {
    public final Handler handler;
    public final int mode;

    public HandlerDismissListener(Handler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacksAndMessages(null);
    }
}
