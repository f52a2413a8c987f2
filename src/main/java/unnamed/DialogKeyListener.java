package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/**
 * mode selects what target holds. 0 is a PlayerActivityVod, 1 is a HamiActivity whose dialog is a
 * BufferingDialog, and any other value is a TaggedHolder whose tertiary is a PlayerActivityVod.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final Object target;
    public final Dialog dialog;

    public DialogKeyListener(Dialog dialog, PlayerActivityVod playerActivityVod) {
        this.mode = 0;
        this.dialog = dialog;
        this.target = playerActivityVod;
    }

    public DialogKeyListener(Object object, Dialog dialog, int n) {
        this.mode = n;
        this.dialog = dialog;
        this.target = object;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int n, KeyEvent keyEvent) {
        int mode = this.mode;
        Object object = this.target;
        switch (mode) {
            case 0: {
                // Action 0 is ACTION_DOWN and key 4 is BACK. Only the press is handled, so the
                // release does not trigger a second finish.
                if (keyEvent.getAction() == 0 && n == 4) {
                    this.dialog.dismiss();
                    PlayerActivityVod playerActivity = (PlayerActivityVod) object;
                    playerActivity.finish();
                    return true;
                }
                return false;
            }
            case 1: {
                TextView textView;
                Dialog dialog;
                HamiActivity hamiActivity = (HamiActivity)object;
                if (keyEvent.getAction() == 0) {
                    // Keys 23 (DPAD_CENTER) and 66 (ENTER) retry only while the buffering text is
                    // INVISIBLE (4); otherwise the key is left unconsumed. BACK ends the whole
                    // task.
                    if (n != 23 && n != 66) {
                        if (n != 4) {
                            return false;
                        }
                        dialogInterface.dismiss();
                        hamiActivity.finishAffinity();
                    } else {
                        dialog = (BufferingDialog)this.dialog;
                        textView = (TextView)dialog.findViewById(R.id.bufferpage_textView);
                        if (textView.getVisibility() != View.INVISIBLE) {
                            return false;
                        }
                        dialogInterface.dismiss();
                        hamiActivity.isInitialLoad = true;
                        hamiActivity.scheduleInit();
                    }
                    return true;
                }
                return false;
            }
            default:
        }
        // Any other mode: BACK dismisses the dialog and finishes the player held by the holder.
        if (keyEvent.getAction() == 0 && n == 4) {
            this.dialog.dismiss();
            object = (PlayerActivityVod)((TaggedHolder)object).tertiary;
            ((PlayerActivityVod)object).finish();
            return true;
        }
        return false;
    }
}
