package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * Listener of the PIN dialog behind the 12+ rating button of the profile edit screen, rating "3".
 * Mode 0 sends the parental PIN just created with the rating, mode 1 keeps the checked PIN and
 * sends the rating alone. As the result callback of mode 1 it marks 12+ chosen: the two lower
 * buttons and icons and the line between them go back to their default look (mode 0's result is
 * ProfilePinSetCallback, which does the same and keeps the new PIN).
 */
public final class RatingFocusCallbackB implements ActionListener, ResultCallback4 {
    public final UserProfileEditFragment fragment;
    public final Button radioButton0;
    public final Button radioButton2;
    public final ImageView ratefreeImage;
    public final ImageView rate6Image;
    public final View line2;
    public final int mode;

    public RatingFocusCallbackB(UserProfileEditFragment fragment, Button radioButton0, Button radioButton2, ImageView ratefreeImage, ImageView rate6Image, View line2, int mode) {
        this.fragment = fragment;
        this.radioButton0 = radioButton0;
        this.radioButton2 = radioButton2;
        this.ratefreeImage = ratefreeImage;
        this.rate6Image = rate6Image;
        this.line2 = line2;
        this.mode = mode;
    }

    @Override
    public final void onAction(Object result) {
        String pin = result.toString();
        String profileId = fragment.profile.getUserProfileId();
        if (mode == 0) {
            // The result for a PIN just created: ProfilePinSetCallback also keeps
            // the new PIN on the fragment, so the next change asks to check it.
            ProfilePinSetCallback pinSet = new ProfilePinSetCallback();
            pinSet.pin = pin;
            pinSet.fragment = fragment;
            pinSet.radioButton0 = radioButton0;
            pinSet.radioButton2 = radioButton2;
            pinSet.ratefreeImage = ratefreeImage;
            pinSet.rate6Image = rate6Image;
            pinSet.line2 = line2;
            HamiApi.updateUserProfile(fragment.getContext(), profileId, "", "", "", pin, "3", "", "", pinSet);
            return;
        }
        fragment.parentalPin = pin;
        HamiApi.updateUserProfile(fragment.getContext(), profileId, "", "", null, null, "3", "", "", this);
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            fragment.currentRating = 3;
            fragment.parentalRating = "3";
            radioButton0.setBackgroundResource(R.drawable.radio_btn_default);
            radioButton2.setBackgroundResource(R.drawable.radio_btn_default);
            ratefreeImage.setBackgroundResource(R.drawable.ratefree_default);
            rate6Image.setBackgroundResource(R.drawable.rate6_default);
            line2.setBackgroundColor(Color.parseColor("#6b6b6b"));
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
