package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import hami.androidtv.R;

/**
 * Counts down once per second, shows mm:ss, and swaps the buffering background when done.
 */
public final class BufferCountdownTimer extends CountDownTimer {
    public final TextView cdUpTime;
    public final BufferingDialog parentalEntry;

    public BufferCountdownTimer(BufferingDialog parentalEntry, long millisInFuture, TextView text) {
        super(millisInFuture, 1000);
        this.cdUpTime = text;
        this.parentalEntry = parentalEntry;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // The remaining time is stored on every tick.
            parentalEntry.remainingMillis = millisUntilFinished;
            int totalSeconds = (int) (millisUntilFinished / 1000L);
            // Minutes are not wrapped into hours, so 3,725,000 ms shows as "62:05". Division
            // truncates, so 1999 ms shows "00:01".
            String hms = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
            cdUpTime.setText(hms);
        } catch (Exception e) {
            //empty
        }
    }

    @Override
    public void onFinish() {
        try {
            cdUpTime.setVisibility(View.INVISIBLE);
            parentalEntry.findViewById(R.id.bufferpage_relative).setBackgroundResource(R.drawable.buffer_page2);
        } catch (Exception ex) {
            //empty
        }
    }
}
