/*
 * Counts down a BufferingDialog's wait once per second, copying the remaining milliseconds into
 * the dialog and showing them as mm:ss. When time runs out it hides the text and swaps the dialog
 * background.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import hami.androidtv.R;

public final class BufferCountdownTimer extends CountDownTimer {
    public final TextView countdownText;
    public final BufferingDialog dialog;

    public BufferCountdownTimer(BufferingDialog dialog, long millisInFuture, TextView text) {
        super(millisInFuture, 1000);
        this.countdownText = text;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            dialog.remainingMillis = millisUntilFinished;
            // Integer division drops partial seconds, so 125999 ms shows "02:05". Minutes are not
            // capped at 59, so 3700000 ms shows "61:40".
            int totalSeconds = (int) (millisUntilFinished / 1000L);
            String hms = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
            countdownText.setText(hms);
        } catch (Exception e) {
            //empty
        }
    }

    @Override
    public void onFinish() {
        try {
            // Any exception here, such as a missing view, is swallowed and the dialog keeps its
            // current look.
            countdownText.setVisibility(View.INVISIBLE);
            dialog.findViewById(R.id.bufferpage_relative).setBackgroundResource(R.drawable.buffer_page2);
        } catch (Exception ex) {
            //empty
        }
    }
}
