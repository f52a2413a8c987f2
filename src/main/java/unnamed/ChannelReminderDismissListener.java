package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import hami.androidtv.R;

/**
 * Closing the channel's "still watching?" reminder hides the dimmed overlay and, while the screen
 * lives, arms the reminder again for the same channel after the 8 hours that a channel change
 * starts (PlayerActivityCh.playChannel).
 */
public final class ChannelReminderDismissListener implements PopupWindow.OnDismissListener {
    public final LifecycleActivity activity;
    public final String label;
    public final String code;
    public final String kind;
    public final Runnable reminder;

    public ChannelReminderDismissListener(LifecycleActivity activity, String label, String code, String kind, Runnable reminder) {
        this.activity = activity;
        this.label = label;
        this.code = code;
        this.kind = kind;
        this.reminder = reminder;
    }

    @Override
    public final void onDismiss() {
        activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
        if (activity.isFinishing()) {
            return;
        }
        AppUtils.setPendingContext(activity, label, code, kind);
        AppUtils.uiHandler.removeCallbacks(reminder);
        AppUtils.uiHandler.postDelayed(reminder, 1000 * 60 * 60 * 8);
    }
}
