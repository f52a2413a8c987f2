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
    public final View parentalOptionFrame;
    public final View profileLayout;
    public final View parentalFrame;
    public final ImageView childModeIcon;
    public final View childModeLabel;
    public final View adultCatalogFrame;
    public final View pinFrame;
    public final View parentalPinFrame;
    public final UserProfileEditFragment owner;

    public ProfileDialogClickListener(UserProfileEditFragment fragment, Dialog dialog, ImageView childModeIcon, View profileLayout, View parentalPinFrame, View pinFrame, View parentalFrame, View parentalOptionFrame, View adultCatalogFrame, View childModeLabel) {
        this.owner = fragment;
        this.dialog = dialog;
        this.childModeIcon = childModeIcon;
        this.profileLayout = profileLayout;
        this.parentalPinFrame  = parentalPinFrame;
        this.pinFrame= pinFrame;
        this.parentalFrame = parentalFrame;
        this.parentalOptionFrame = parentalOptionFrame;
        this.adultCatalogFrame = adultCatalogFrame;
        this.childModeLabel = childModeLabel;
    }

    @Override
    public final void onClick(View view) {
        UserProfileEditFragment fragment = this.owner;
        // A pin that has at least one non-whitespace code point updates the profile straight away,
        // and SettingsCompletionCallback receives the result. An empty or all-whitespace pin opens
        // PasswordDialog first, and its listener sends the same update with the new pin.
        boolean hasPin = !fragment.parentalPin.isEmpty();
        Dialog dialog = this.dialog;
        ImageView childModeIcon = this.childModeIcon;
        View profileLayout = this.profileLayout;
        View parentalPinFrame = this.parentalPinFrame;
        View pinFrame = this.pinFrame;
        View parentalFrame = this.parentalFrame;
        View parentalOptionFrame = this.parentalOptionFrame;
        View adultCatalogFrame = this.adultCatalogFrame;
        View childModeLabel = this.childModeLabel;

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
                        "", "1", "", new SettingsCompletionCallback(fragment, dialog, childModeIcon, profileLayout,
                                parentalPinFrame, pinFrame, parentalFrame, parentalOptionFrame, adultCatalogFrame, childModeLabel));
                return;
            }
        }

        PasswordDialog passwordDialog = new PasswordDialog(fragment.getContext(), 0);
        passwordDialog.listener = newPin -> {
            fragment.parentalPin = (String) newPin;
            HamiApi.updateUserProfile(fragment.getContext(), fragment.profile.getUserProfileId(), "", "", null,
                    (String) newPin, "", "1", "", new SettingsCompletionCallback(fragment, dialog, childModeIcon, profileLayout,
                            parentalPinFrame, pinFrame, parentalFrame, parentalOptionFrame, adultCatalogFrame, childModeLabel));
        };
        passwordDialog.show();
    }
}
