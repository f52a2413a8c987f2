/*
 * Reacts to a value entered in the profile edit screen by sending a profile update for the
 * fragment's current profile. It hands the reply to a listener that gets the same buttons, icons
 * and views. The type picks which update arguments carry the value, the seventh argument, and
 * whether a RatePlanSelectListener or a RatingSelector handles the reply.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public final class ShareClickListener implements ActionListener {
    /**
     * Types 0 and 2 send the value as the sixth update argument; type 1 and any other value store
     * it as the parental PIN first. Types 0 and 1 pass "4" and flag 1 to the listener; type 2 and
     * the default pass "0" and flag 0.
     */
    public final int type;
    public final UserProfileEditFragment fragment;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ShareClickListener(UserProfileEditFragment fragment, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, ImageView firstIcon, ImageView secondIcon,
                              ImageView thirdIcon, ImageView fourthIcon, View firstView, View secondView, View thirdView, int type) {
        this.type = type;
        this.fragment = fragment;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final void onAction(Object object) {
        switch (this.type) {
            case 0:
                // The same value goes to the update call and to the listener, which receives it
                // along with the fragment.
                String value = object.toString();
                UserProfileEditFragment fragment = this.fragment;
                com.galvonex.hamivideo.HamiApi.updateUserProfile(fragment.getContext(), fragment.profile.getUserProfileId(), "", "", "", value, "4", "", "",
                        new RatePlanSelectListener(fragment, value, firstButton, secondButton, thirdButton, fourthButton, firstIcon, this.secondIcon, thirdIcon, fourthIcon, firstView, this.secondView, thirdView, 1));
                break;
            case 1:
                String value1 = object.toString();
                fragment = this.fragment;
                // The PIN is saved on the fragment before the request goes out. This case sends
                // null for the fourth and fifth update arguments instead of the value.
                fragment.parentalPin = value1;
                com.galvonex.hamivideo.HamiApi.updateUserProfile(fragment.getContext(), fragment.profile.getUserProfileId(), "", "", null, null, "4", "", "",
                        new RatingSelector(fragment, firstButton, secondButton, thirdButton, fourthButton, firstIcon, this.secondIcon, thirdIcon, fourthIcon, firstView, this.secondView, thirdView, 1));
                break;
            case 2:
                String value2 = object.toString();
                UserProfileEditFragment fragment2 = this.fragment;
                // This is the same request as case 0, except that the seventh argument is "0" and
                // the listener is built with flag 0.
                com.galvonex.hamivideo.HamiApi.updateUserProfile(fragment2.getContext(), fragment2.profile.getUserProfileId(), "", "", "", value2, "0", "", "",
                        new RatePlanSelectListener(fragment2, value2, firstButton, secondButton, thirdButton, fourthButton, firstIcon, this.secondIcon, thirdIcon, fourthIcon, firstView, this.secondView, thirdView, 0));
                break;
            default:
                String value3 = object.toString();
                UserProfileEditFragment fragment3 = this.fragment;
                // Mirrors case 1 with "0" and flag 0; any type above 2 or below 0 lands here.
                fragment3.parentalPin = value3;
                com.galvonex.hamivideo.HamiApi.updateUserProfile(fragment3.getContext(), fragment3.profile.getUserProfileId(), "", "", null, null, "0", "", "",
                        new RatingSelector(fragment3, firstButton, secondButton, thirdButton, fourthButton, firstIcon, this.secondIcon, thirdIcon, fourthIcon, firstView, this.secondView, thirdView, 0));
                break;
        }
    }
}
