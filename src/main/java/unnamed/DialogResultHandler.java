package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiApi;

/**
 * The "no"/"leave" buttons of several popups; kind picks which.
 * 4 (AppUtils' refund popup, owner the activity, target its PopupWindow): closes the popup.
 * 5 (UserProfileSelectionFragment's logout button, owner the fragment): signs the member out
 * (authMemberLogout; HamiApi.logout clears the session and shows the guest home) and closes the
 * profile screens.
 * 1 (KeyEventHandler's "leave Hami Video?" popup, the two-argument constructor): closes the popup
 * and the activity.
 * Any other kind (0, the saved-accounts popup) only closes the popup given as target.
 */
public final class DialogResultHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DialogResultHandler(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    public DialogResultHandler(WarnPopupController popup, Activity activity) {
        this(1, activity, popup);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                dismissTarget();
                ((Activity) owner).finish();
                return;
            case 5: {
                final UserProfileSelectionFragment fragment = (UserProfileSelectionFragment) owner;
                final Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                HamiApi.logoutMember(activity, new ResultCallback4() {
                    @Override
                    public void onSuccess(Object result) {
                        activity.finish();
                    }

                    @Override
                    public void onError(Object error) {
                        activity.finish();
                    }
                });
                return;
            }
            default:
                dismissTarget();
        }
    }

    private void dismissTarget() {
        if (target instanceof PopupWindow) {
            ((PopupWindow) target).dismiss();
        } else if (target instanceof WarnPopupController) {
            ((WarnPopupController) target).dismiss();
        } else if (target instanceof android.app.Dialog) {
            ((android.app.Dialog) target).dismiss();
        }
    }
}
