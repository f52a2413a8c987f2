package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galvonex.hamivideo.HamiApi;

/**
 * Listener of a parental PIN dialog of the profile edit screen, with two uses. Built with the
 * child-mode views (no mode) it turns child mode off once the PIN is checked. Built with the rating
 * views and a mode it sets rating "6" (15+): mode 0 with the parental PIN just created, mode 1
 * after the PIN was checked. LeftMenuController and SettingsCompletionCallback apply the results.
 */
public final class ChildModeCallback implements ActionListener {
    public final UserProfileEditFragment fragment;
    public final View[] views;
    public final int mode;

    public ChildModeCallback(UserProfileEditFragment fragment, View childImage, View layout, View ppinRow, View pinRow, View parentalRow, View parentalOptions, View catalogRow, View childText) {
        this.fragment = fragment;
        this.views = new View[]{childImage, layout, ppinRow, pinRow, parentalRow, parentalOptions, catalogRow, childText};
        this.mode = -1;
    }

    public ChildModeCallback(UserProfileEditFragment fragment, View radioButton0, View radioButton3, View radioButton2, View ratefreeImage, View rate6Image, View rate12Image, View line3, View line2, int mode) {
        this.fragment = fragment;
        this.views = new View[]{radioButton0, radioButton3, radioButton2, ratefreeImage, rate6Image, rate12Image, line3, line2};
        this.mode = mode;
    }

    @Override
    public final void onAction(Object result) {
        String pin = result.toString();
        String profileId = fragment.profile.getUserProfileId();
        View[] v = views;
        if (mode == -1) {
            HamiApi.updateUserProfile(fragment.getContext(), profileId, "", "", null, null, "", "0", "",
                    new LeftMenuController(fragment, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], 0));
        } else if (mode == 0) {
            HamiApi.updateUserProfile(fragment.getContext(), profileId, "", "", "", pin, "6", "", "",
                    new SettingsCompletionCallback(fragment, pin, (Button) v[0], (Button) v[1], (Button) v[2],
                            (ImageView) v[3], (ImageView) v[4], (ImageView) v[5], v[6], v[7]));
        } else {
            fragment.parentalPin = pin;
            HamiApi.updateUserProfile(fragment.getContext(), profileId, "", "", null, null, "6", "", "",
                    new LeftMenuController(fragment, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], 5));
        }
    }
}
