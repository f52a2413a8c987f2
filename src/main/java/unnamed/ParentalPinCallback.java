package unnamed;

import android.view.View;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * Listener for the parental PIN row and the delete dialog of the profile edit screen. Mode 0 sets
 * the parental PIN just entered (as the result callback it then shows the PIN as set); mode 1
 * follows a check of the existing PIN and asks for the new one (then as mode 0); mode 2 runs once
 * the profile is deleted and returns to the profile list.
 */
public final class ParentalPinCallback implements ActionListener, ResultCallback4 {
    public final UserProfileEditFragment fragment;
    public final int mode;
    public String pin;

    public ParentalPinCallback(UserProfileEditFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onAction(Object result) {
        switch (mode) {
            case 0:
                pin = result.toString();
                // HamiApi's fifth argument is the current parental PIN (empty while none is set),
                // the sixth the new one.
                HamiApi.updateUserProfile(fragment.getContext(), fragment.profile.getUserProfileId(), "", "",
                        fragment.parentalPin, pin, "", "", "", this);
                return;
            case 1: {
                // The old PIN passed: the new one is typed next and set as in mode 0.
                PasswordDialog next = new PasswordDialog(fragment.getContext(), 0);
                next.listener = new ParentalPinCallback(fragment, 0);
                next.show();
                return;
            }
            default:
                fragment.goBack();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            fragment.parentalPin = pin;
            fragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
            ToastHelper.makeText(0, fragment.getContext(), "設定完成").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A refused request changes nothing here (the observer logs it). */
    @Override
    public final void onError(Object error) {
    }
}
