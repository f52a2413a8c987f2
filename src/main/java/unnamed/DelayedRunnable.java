package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * Timers of the VOD player. Kind 0 closes the digit entry 3.5 s after its first digit: the digits
 * are a minute of the title to jump to (beyond the title's length shows the too-long toast). Kind
 * 1 hides the controls.
 */
public final class DelayedRunnable implements Runnable {
    public final PlayerActivityVod activity;
    public final int kind;

    public DelayedRunnable(PlayerActivityVod activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlayerActivityVod activity = this.activity;
        if (this.kind != 0) {
            activity.hideControlsAndShowAudioHint();
            return;
        }
        String digits = "";
        for (Object digit : activity.enteredDigits) {
            digits = StringUtils.concat(digits, (String) digit);
        }
        activity.enteredDigits.clear();
        activity.digitEntryOpen = false;
        activity.numberSeekLayout.setVisibility(View.INVISIBLE);
        if (digits.isEmpty() || HamiApi.player == null) {
            return;
        }
        long positionMs = Long.parseLong(digits) * 60000L;
        if (positionMs >= activity.durationMs) {
            activity.showNumberTooLongToast();
            return;
        }
        HamiApi.player.seekTo(positionMs);
        activity.updateSeekBarTime(positionMs);
        activity.selectHotPointAt(positionMs);
        activity.showControlsAndSeekBar();
    }
}
