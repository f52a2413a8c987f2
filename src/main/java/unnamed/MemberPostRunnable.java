package unnamed;

import android.view.View;

import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * Posted by MemberActivity. Mode 2, once the left menu is built, and mode 0, on resume, put focus
 * on the open menu item (the first one at the start, which then counts as open); mode 1, on stop,
 * closes the logout popup.
 */
public final class MemberPostRunnable implements Runnable {
    public final MemberActivity activity;
    public final int mode;

    public MemberPostRunnable(MemberActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MemberActivity activity = this.activity;
        if (mode == 1) {
            if (activity.logoutPopup != null && activity.logoutPopup.isShowing()) {
                activity.logoutPopup.dismiss();
            }
            return;
        }
        View item = activity.currentTab != 0 ? activity.findViewById(activity.currentTab) : null;
        if (item == null) {
            item = activity.leftMenuView.getChildAt(0);
            // The first entry's page is the open one: its list shows once loaded (updateRecordList).
            if (item != null) {
                activity.currentTab = item.getId();
            }
        }
        if (item != null) {
            item.requestFocus();
        }
    }
}
