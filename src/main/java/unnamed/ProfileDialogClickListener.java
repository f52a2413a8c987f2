package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galvonex.hamivideo.HamiApi;

/**
 * The OK button of the kids-mode dialog on the profile edit screen: kids mode is switched on
 * (updateUserProfile childMode "1"). A profile without a parental PIN sets one first (a
 * PasswordDialog of type 0 collects it and it goes along with the same update).
 */
public final class ProfileDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View fifthView;
    public final View firstView;
    public final View fourthView;
    public final ImageView avatarView;
    public final View seventhView;
    public final View sixthView;
    public final View thirdView;
    public final View secondView;
    public final UserProfileEditFragment owner;

    public ProfileDialogClickListener(UserProfileEditFragment fragment, Dialog dialog2, ImageView imageView, View view, View view2, View view3, View view4, View view5, View view6, View view7) {
        this.owner = fragment;
        this.dialog = dialog2;
        this.avatarView = imageView;
        this.firstView = view;
        this.secondView  = view2;
        this.thirdView= view3;
        this.fourthView = view4;
        this.fifthView = view5;
        this.sixthView = view6;
        this.seventhView = view7;
    }

    @Override
    public final void onClick(View view) {
        UserProfileEditFragment fragment = this.owner;
        // A pin that has at least one non-whitespace code point updates the profile straight away,
        // and SettingsCompletionCallback receives the result. An empty or all-whitespace pin opens
        // PasswordDialog first, and DeferredAction (mode 1) carries the same dialog and views.
        boolean hasPin = !fragment.parentalPin.isEmpty();
        Dialog dialog = this.dialog;
        ImageView imageView = this.avatarView;
        View view5 = this.firstView;
        View view2 = this.secondView;
        View view3 = this.thirdView;
        View view4 = this.fourthView;
        View view6 = this.fifthView;
        View view8 = this.sixthView;
        View view7 = this.seventhView;

        if (hasPin) {
            String pin = fragment.parentalPin;
            int length = pin.length();
            boolean allSpace = true;
            int codePoint;
            // The index advances by charCount, so a supplementary character is tested as one code
            // point.
            for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                codePoint = pin.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    allSpace = false;
                    break;
                }
            }
            if (!allSpace) {
                Context context = fragment.getContext();
                String profileId = fragment.profile.getUserProfileId();
                HamiApi.updateUserProfile(context, profileId, "", "", null, null,
                        "", "1", "", new SettingsCompletionCallback(fragment, dialog, imageView, view5,
                                view2, view3, view4, view6, view8, view7));
                return;
            }
        }

        PasswordDialog sg = new PasswordDialog(fragment.getContext(), 0);
        sg.listener = newPin -> {
            fragment.parentalPin = (String) newPin;
            HamiApi.updateUserProfile(fragment.getContext(), fragment.profile.getUserProfileId(), "", "", null,
                    (String) newPin, "", "1", "", new SettingsCompletionCallback(fragment, dialog, imageView, view5,
                            view2, view3, view4, view6, view8, view7));
        };
        sg.show();
    }
}
