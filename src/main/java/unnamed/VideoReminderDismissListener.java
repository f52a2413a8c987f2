package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import hami.androidtv.R;

/**
 * Closing the VOD's "still watching?" reminder hides the dimmed overlay and keeps the title as
 * the pending context for the next reminder.
 */
public final class VideoReminderDismissListener implements PopupWindow.OnDismissListener {
    public final LifecycleActivity activity;
    public final String label;
    public final String code;
    public final String kind;

    public VideoReminderDismissListener(LifecycleActivity activity, String label, String code, String kind) {
        this.activity = activity;
        this.label = label;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public final void onDismiss() {
        activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
        AppUtils.setPendingContext(activity, label, code, kind);
    }
}
