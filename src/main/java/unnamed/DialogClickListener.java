/*
 * Click listener for dialog buttons that always dismisses a dialog and, for a ConfirmDialog, may
 * then notify that dialog's own listener. The two constructors taking a plain Dialog leave dialog
 * null, so onClick must take the plainDialog branch first.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 對話框按鈕點擊監聽器：依 action 關閉對話框並通知對應的監聽器。
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialog dialog;

    /** A plain dialog's button (not a ConfirmDialog's): the click closes it. */
    public final Dialog plainDialog;

    public DialogClickListener(ConfirmDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
        this.plainDialog = null;
    }

    /** kind 1: the user-profile message's button (HamiApi.showUserProfileMsgDialog). */
    public DialogClickListener(int kind, Object context, Dialog dialog, boolean unused) {
        this.action = kind;
        this.dialog = null;
        this.plainDialog = dialog;
    }

    /** kind 0: the VOD player's subscription dialog's close button. */
    public DialogClickListener(int kind, Dialog dialog, Object player) {
        this.action = kind;
        this.dialog = null;
        this.plainDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Checked before the switch because those constructors leave dialog null, and every case
        // below would otherwise dereference it.
        if (this.plainDialog != null) {
            this.plainDialog.dismiss();
            return;
        }
        switch (action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            // Dismisses before calling the dialog's clickListener, passing null as the view, so
            // that listener must not read its argument.
            case 1: {
                dialog.dismiss();
                View.OnClickListener userListener = dialog.clickListener;
                if (userListener != null) {
                    userListener.onClick(null);
                }
                break;
            }
            // Any action other than 0 or 1 dismisses and then reports an empty string to the
            // dialog's ActionListener, if one is set.
            default: {
                dialog.dismiss();
                ActionListener listener = dialog.listener;
                if (listener != null) {
                    listener.onAction("");
                }
                break;
            }
        }
    }
}
