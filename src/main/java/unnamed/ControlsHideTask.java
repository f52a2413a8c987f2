package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

/**
 * The live player's timed UI steps; kind picks one: 0 lets the channel hint's programme name
 * scroll, 1 and 3 hide the controls and give focus back to the video, 2 hides the channel panel
 * after start-up, 4 hides the channel hint, 5 closes the leave prompt.
 */
public final class ControlsHideTask implements Runnable {
    public final PlayerActivityCh activity;
    public final int kind;

    public ControlsHideTask(PlayerActivityCh activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlayerActivityCh activity = this.activity;
        switch (this.kind) {
            case 0: {
                TextView programName = activity.findViewById(R.id.dpahint_programname);
                programName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                programName.setSelected(true);
                return;
            }
            case 2:
                activity.setAllProgramVisible(false);
                return;
            case 4:
                activity.setDpadHintVisible(false);
                return;
            case 5:
                if (activity.warnPopup != null) {
                    activity.warnPopup.dismiss();
                }
                return;
            default:
                activity.setControllerVisible(false);
                activity.videoView.requestFocus();
        }
    }
}
