package unnamed;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The countdown of the "still watching?" reminder: shows the time left as mm:ss each second and,
 * at the deadline (epoch seconds), closes the channel as the reminder's close button does.
 */
public final class CountdownTask extends TimerTask {
    public final long deadline;
    public final TextView timeView;
    public final Timer timer;
    public final Activity activity;
    public final PopupWindow popupWindow;

    public CountdownTask(Long deadline, TextView timeView, Timer timer, Activity activity, PopupWindow popupWindow) {
        this.deadline = deadline;
        this.timeView = timeView;
        this.timer = timer;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void run() {
        final long left = deadline - System.currentTimeMillis() / 1000L;
        if (left > 0) {
            activity.runOnUiThread(() -> timeView.setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60)));
            return;
        }
        timer.cancel();
        activity.runOnUiThread(() -> new TimerPopupClickListener((LifecycleActivity) activity, timer, popupWindow).onClick(null));
    }
}
