package unnamed;

import androidx.fragment.app.FragmentManager;

import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;

/**
 * Keeps UserProfileBaseActivity.currentFragment on the screen shown in main_fragment, and closes
 * the activity when the back stack is empty.
 */
public final class ProfileBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final UserProfileBaseActivity activity;

    public ProfileBackStackListener(UserProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            activity.finish();
            return;
        }
        activity.currentFragment = fragmentManager.findFragmentById(R.id.main_fragment);
    }
}
