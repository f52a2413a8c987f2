package unnamed;

import android.widget.Button;
import android.widget.ImageView;

import com.galvonex.hamivideo.HamiApi;

/**
 * Handles a result for UserProfileEditFragment. Mode 0 sends the value as the fourth profile
 * field, and any other mode stores it as the parental PIN.
 */
public final class ProfileUpdateCallback implements ActionListener {
    public final int mode;
    public final UserProfileEditFragment owner;
    public final Button button;
    public final ImageView imageView;

    public ProfileUpdateCallback(UserProfileEditFragment owner, Button button, ImageView imageView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.button = button;
        this.imageView = imageView;
    }

    @Override
    public final void onResult(Object result) {
        switch (mode) {
            case 0: {
                // A null result throws NullPointerException here, before any request is sent.
                String value = result.toString();
                UserProfileEditFragment owner = this.owner;
                HamiApi.updateUserProfile(owner.getContext(), owner.profile.getUserProfileId(), "", "", "", value, "2", "", "", new ProfileImageCallback(owner, value, button, imageView));
                return;
            }
            default: {
                String value = result.toString();
                UserProfileEditFragment owner = this.owner;
                // Stored on the fragment before the request is made, so it stays set even if the
                // update fails.
                owner.parentalPin = value;
                HamiApi.updateUserProfile(owner.getContext(), owner.profile.getUserProfileId(), "", "", null, null, "2", "", "", new UserProfileEditFragment_TaggedHolder(owner, button, imageView, 27, false));
                return;
            }
        }
    }

}
