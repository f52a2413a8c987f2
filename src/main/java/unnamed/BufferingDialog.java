/*
 * Shows a buffering countdown: onCreate turns the bufferTime string, in milliseconds, into whole
 * seconds, writes them as mm:ss and starts a BufferCountdownTimer on the text view, cancelling any
 * earlier timer first. When the dialog leaves the window, the timer is cancelled and
 * remainingMillis is saved under the preference key remaining_time_millis. If the text view is not
 * visible, an empty string is saved instead. bufferTime must be assigned before the dialog is
 * created, since onCreate reads it first.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * Dialog that counts down the remaining buffering time.
 */
public final class BufferingDialog extends Dialog {

    public String bufferTime;
    public BufferCountdownTimer countDownTimer;
    public long remainingMillis;

    public BufferingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String bufferTimeText = this.bufferTime;
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_bufferpage);
        // Fallback for a null or non-numeric bufferTime: "95000" gives 95 seconds, shown as 01:35,
        // while a bad value keeps 20 and leaves remainingMillis unchanged.
        int seconds = 20;
        try {
            remainingMillis = Integer.parseInt(bufferTimeText);
            seconds = Integer.parseInt(bufferTimeText) / 1000;
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
        TextView textView = this.findViewById(R.id.bufferpage_textView);
        textView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new BufferCountdownTimer(this, seconds * 1000L, textView);
        this.countDownTimer.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

        if(((TextView)this.findViewById(R.id.bufferpage_textView)).getVisibility() == View.VISIBLE)
           Prefs.set(this.getContext(), "remaining_time_millis", remainingMillis +"");
        else
           Prefs.set(this.getContext(), "remaining_time_millis", "");
    }

}
