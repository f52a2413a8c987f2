package unnamed;

import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

/**
 * Listener of the dialog where a new profile's parental PIN is chosen (kind 11): with the PIN the
 * add screen moves on to the like screen.
 */
public final class IndexedTaskDispatcher implements ActionListener {
    public final UserProfileAddFragment fragment;
    public final int kind;

    public IndexedTaskDispatcher(UserProfileAddFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onAction(Object pin) {
        fragment.pendingFocusId = 0;
        fragment.showFragment(UserProfileLikeFragment.newInstance(fragment.nickname, UserProfileBaseActivity.selectedIconId,
                fragment.ratingCode, pin.toString()));
    }
}
