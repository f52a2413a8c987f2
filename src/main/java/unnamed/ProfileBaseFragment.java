package unnamed;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

/**
 * Base of the profile screens shown in UserProfileBaseActivity: the activity hands them its key
 * presses, and they move between screens through its fragment back stack.
 */
public abstract class ProfileBaseFragment extends Fragment {

    /**
     * Called by UserProfileBaseActivity.onKeyDown while this screen is current; true consumes the
     * key.
     */
    public abstract boolean handleKeyDown(int keyCode, KeyEvent event);

    /**
     * Shows the next screen on top of this one.
     */
    public final void showFragment(ProfileBaseFragment fragment) {
        ((UserProfileBaseActivity) getActivity()).showFragment(fragment);
    }

    /**
     * Returns to the previous screen; the activity finishes when none is left.
     */
    public final void goBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
