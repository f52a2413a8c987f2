package unnamed;

import android.view.View;

import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * Puts focus back on a left-menu item of the member page (kind 3), by its view id, when the panel
 * that held focus has emptied.
 */
public final class FocusTask implements Runnable {
    public final MemberActivity activity;
    public final int viewId;
    public final int kind;

    public FocusTask(MemberActivity activity, int viewId, int kind) {
        this.activity = activity;
        this.viewId = viewId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View item = activity.findViewById(viewId);
        if (item != null) {
            item.requestFocus();
        }
    }
}
