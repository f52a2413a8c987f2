/*
 * Handles key presses for three dialog cases, chosen by mode. Mode 0 closes a player dialog and
 * finishes the player activity on BACK. Mode 1 drives a buffering dialog on a HamiActivity, where
 * select keys retry loading and BACK ends the task. Any other mode behaves like mode 0 but reaches
 * the player through the tertiary field of a TaggedHolder. Returning true consumes the key; false
 * lets the dialog handle it as usual.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final Object target;
    public final Dialog dialog;

    /**
     * Mode 0 needs the player activity as target.
     */
    public DialogKeyListener(Dialog dialog, PlayerActivityVod playerActivityVod) {
        this.mode = 0;
        this.dialog = dialog;
        this.target = playerActivityVod;
    }

    /**
     * Target must match the mode: a HamiActivity for 1, a TaggedHolder for modes other than 0 and
     * 1.
     */
    public DialogKeyListener(Object target, Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Object target = this.target;
        switch (this.mode) {
            case 0: {
                // Only the press is handled, so the release does not trigger a second finish.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    this.dialog.dismiss();
                    PlayerActivityVod playerActivity = (PlayerActivityVod) target;
                    playerActivity.finish();
                    return true;
                }
                return false;
            }
            case 1: {
                TextView bufferingText;
                Dialog dialog;
                HamiActivity hamiActivity = (HamiActivity)target;
                // Key releases are never consumed in this mode.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // DPAD_CENTER and ENTER retry only while the buffering text is INVISIBLE;
                    // otherwise the key is left unconsumed. BACK ends the whole task.
                    if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                        if (keyCode != KeyEvent.KEYCODE_BACK) {
                            return false;
                        }
                        dialogInterface.dismiss();
                        // Finishes this activity and those below it in the same task.
                        hamiActivity.finishAffinity();
                    } else {
                        // The dialog must be a BufferingDialog for this cast to succeed.
                        dialog = (BufferingDialog)this.dialog;
                        bufferingText = (TextView)dialog.findViewById(R.id.bufferpage_textView);
                        if (bufferingText.getVisibility() != View.INVISIBLE) {
                            return false;
                        }
                        dialogInterface.dismiss();
                        // The flag is set before scheduleInit is called.
                        hamiActivity.isInitialLoad = true;
                        hamiActivity.scheduleInit();
                    }
                    return true;
                }
                return false;
            }
            default:
        }
        // Same handling as mode 0, but the player comes from the holder.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss();
            PlayerActivityVod playerActivity = (PlayerActivityVod)((TaggedHolder)target).tertiary;
            playerActivity.finish();
            return true;
        }
        return false;
    }
}
