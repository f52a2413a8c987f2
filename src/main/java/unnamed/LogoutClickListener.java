package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * The buttons of the member page's logout popup: mode 0 cancels, mode 1 signs out, and the member
 * page closes once the server has ended the session (MultiListener case 24).
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final MemberActivity activity;
    public final int mode;

    public LogoutClickListener(MemberActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (activity.logoutPopup != null) {
            activity.logoutPopup.dismiss();
        }
        if (mode == 1) {
            HamiApi.logoutMember(activity, new MultiListener(this, 24));
        }
    }
}
