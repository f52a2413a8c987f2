/*
 * When the dialog is shown, all pending callbacks and messages on the shared Handler are cleared.
 * Two tasks are then posted to that Handler: a TextUpdateTask bound to the TextView, and a
 * QrCodeRefreshTask bound to this listener, the item, the dialog and the position. Both tasks get
 * the same delay and handler, plus a mode number taken from this listener's mode.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Chooses the mode number handed to both tasks: 0 to 3 pass through unchanged, and every other
     * value passes 4.
     */
    public final int mode;
    public final Handler handler;
    public final long delayMillis;
    public final TextView textView;
    public final QrTokenInfo item;
    public final Dialog dialog;
    public final int position;
    public final ResultCallback4 owner;

    public DialogShowListener(ResultCallback4 owner, Handler handler, long delayMillis, TextView textView, QrTokenInfo item, Dialog dialog, int position, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.textView = textView;
        this.item = item;
        this.dialog = dialog;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                Handler handler = this.handler;
                QrTokenInfo item = this.item;
                int position = this.position;
                Dialog dialog1 = this.dialog;
                // A null token removes everything queued on this Handler, not just earlier tasks
                // from this listener, so showing the dialog again does not leave the previous pair
                // queued beside the new one.
                handler.removeCallbacksAndMessages(null);
                // The text task is posted before the QR task, so on the Handler's looper it runs
                // first.
                handler.post(new TextUpdateTask(delayMillis, textView, handler, 0));
                handler.post(new QrCodeRefreshTask(this, item, handler, dialog1, delayMillis, position, 0));
                break;
            }
            case 1: {
                Handler handler = this.handler;
                QrTokenInfo item = this.item;
                int position = this.position;
                Dialog dialog1 = this.dialog;
                handler.removeCallbacksAndMessages(null);
                handler.post(new TextUpdateTask(delayMillis, textView, handler, 1));
                handler.post(new QrCodeRefreshTask(this, item, handler, dialog1, delayMillis, position, 1));
                break;
            }
            case 2: {
                Handler handler = this.handler;
                QrTokenInfo item = this.item;
                int position = this.position;
                Dialog dialog1 = this.dialog;
                handler.removeCallbacksAndMessages(null);
                handler.post(new TextUpdateTask(delayMillis, textView, handler, 2));
                handler.post(new QrCodeRefreshTask(this, item, handler, dialog1, delayMillis, position, 2));
                break;
            }
            case 3: {
                Handler handler = this.handler;
                QrTokenInfo item = this.item;
                int position = this.position;
                Dialog dialog1 = this.dialog;
                handler.removeCallbacksAndMessages(null);
                handler.post(new TextUpdateTask(delayMillis, textView, handler, 3));
                handler.post(new QrCodeRefreshTask(this, item, handler, dialog1, delayMillis, position, 3));
                break;
            }
            default: {
                Handler handler = this.handler;
                QrTokenInfo item = this.item;
                int position = this.position;
                Dialog dialog1 = this.dialog;
                handler.removeCallbacksAndMessages(null);
                // Any mode outside 0 to 3 becomes 4 for both tasks; for example, mode 7 or mode -1
                // posts tasks with mode 4.
                handler.post(new TextUpdateTask(delayMillis, textView, handler, 4));
                handler.post(new QrCodeRefreshTask(this, item, handler, dialog1, delayMillis, position, 4));
                break;
            }
        }
    }
}
