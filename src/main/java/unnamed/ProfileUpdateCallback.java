/*
 * Serves UserProfileEditFragment in two steps. onAction takes a picked value and sends a profile
 * update through HamiApi, with this object as the reply target. onSuccess then updates the
 * fragment's rating fields and views. The mode, fixed at construction, decides which arguments are
 * sent and when parentalPin changes.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * Handles a result for UserProfileEditFragment. Mode 0 sends the value as the fourth profile
 * field, and any other mode stores it as the parental PIN. As the result callback it marks rating
 * "2" (6+) chosen.
 */
public final class ProfileUpdateCallback implements ActionListener, ResultCallback4 {
    public final int mode;
    public final UserProfileEditFragment owner;
    public final Button button;
    public final ImageView imageView;
    public String value;

    public ProfileUpdateCallback(UserProfileEditFragment owner, Button button, ImageView imageView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.button = button;
        this.imageView = imageView;
    }

    @Override
    public final void onAction(Object result) {
        switch (mode) {
            case 0: {
                String value = result.toString();
                UserProfileEditFragment owner = this.owner;
                // Held until onSuccess, which copies it into parentalPin only in mode 0. A failed
                // request therefore leaves parentalPin unchanged.
                this.value = value;
                HamiApi.updateUserProfile(owner.getContext(), owner.profile.getUserProfileId(), "", "", "", value, "2", "", "", this);
                return;
            }
            default: {
                String value = result.toString();
                UserProfileEditFragment owner = this.owner;
                // Set before the request is sent, so the PIN stays set even if the update fails,
                // because onError does nothing.
                owner.parentalPin = value;
                HamiApi.updateUserProfile(owner.getContext(), owner.profile.getUserProfileId(), "", "", null, null, "2", "", "", this);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            if (mode == 0) {
                owner.parentalPin = value;
            }
            owner.currentRating = 2;
            owner.parentalRating = "2";
            button.setBackgroundResource(R.drawable.radio_btn_default);
            imageView.setBackgroundResource(R.drawable.ratefree_default);
            owner.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
            ToastHelper.makeText(0, owner.getContext(), "設定完成").show();
        } catch (Exception e) {
            // Also catches the NullPointerException from getView() if the fragment no longer has a
            // view when the reply arrives.
            e.printStackTrace();
        }
    }

    /** A refused request changes nothing here (the observer logs it). */
    @Override
    public final void onError(Object error) {
    }
}
