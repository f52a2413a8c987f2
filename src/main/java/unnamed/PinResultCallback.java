package unnamed;

import android.widget.ImageView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * Listener of the PIN dialogs behind two switches of the profile edit screen. Mode 0 sets the
 * profile PIN that was just entered and mode 3 removes it after the old one was checked; mode 1
 * opens the adult catalog with a parental PIN just created and mode 2 after the parental PIN was
 * checked. As the result callback it turns the profile PIN switch off (mode 3).
 */
public final class PinResultCallback implements ActionListener, ResultCallback4 {
    public final UserProfileEditFragment fragment;
    public final ImageView imageView;
    public final int mode;

    public PinResultCallback(UserProfileEditFragment fragment, ImageView imageView, int mode) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.mode = mode;
    }

    @Override
    public final void onAction(Object result) {
        String pin = result.toString();
        String profileId = fragment.profile.getUserProfileId();
        switch (mode) {
            case 0:
                HamiApi.updateUserProfileInfo(fragment.getContext(), profileId, "", pin, new ImageSwitchCallback(fragment, pin, imageView, 1));
                return;
            case 1:
                HamiApi.updateUserProfile(fragment.getContext(), profileId, "", "", "", pin, "", "", "1", new ImageSwitchCallback(fragment, pin, imageView, 0));
                return;
            case 2:
                HamiApi.updateUserProfile(fragment.getContext(), profileId, "", "", null, null, "", "", "1", new RatingSwitchCallback(fragment, imageView, 1));
                return;
            default:
                HamiApi.updateUserProfileInfo(fragment.getContext(), profileId, pin, "", this);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            fragment.userProfilePin = "";
            imageView.setImageResource(R.drawable.ic_switch_off);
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
