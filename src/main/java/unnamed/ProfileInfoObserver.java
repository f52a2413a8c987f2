package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;

/**
 * getProfileInfo's observer, asked when the member's only (main) profile is not set up yet
 * (status "0"): the server's texts introduce profiles in a dialog. "Set up" (button1) opens the
 * profile's edit screen and tells the callback "show" (the home hints stay off while the member is
 * away); "later" (button2) or back tells it "later". A failed request goes to onError. The
 * callback may be null (UserProfileCheckCallback). Set up or not, the profile is the one the member
 * watches as: its id is kept (pref "userProfileId", which records and favourites are asked with).
 */
public final class ProfileInfoObserver extends ApiCallback {
    public final Context context;
    public final UserProfile3 profile;
    public final ResultCallback4 callback;

    public ProfileInfoObserver(Context context, Context context2, UserProfile3 profile, ResultCallback4 callback) {
        super(context, "getProfileInfo", null);
        this.context = context2;
        this.profile = profile;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        ProfileApi.ProfileResponse texts = (ProfileApi.ProfileResponse) result;
        com.galvonex.chttl.Prefs.set(context, "userProfileId", profile.getUserProfileId());
        try {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.userprofile_intro_dialog);
            ((TextView) dialog.findViewById(R.id.introDialog_title)).setText(texts.getText1());
            ((TextView) dialog.findViewById(R.id.introDialog_message)).setText(texts.getText2());
            Button setup = dialog.findViewById(R.id.introDialog_setup_button);
            Button later = dialog.findViewById(R.id.introDialog_later_button);
            setup.setText(texts.getButton1().isEmpty() ? "立即設定" : texts.getButton1());
            later.setText(texts.getButton2().isEmpty() ? "稍後再說" : texts.getButton2());
            final boolean[] answered = {false};
            setup.setOnClickListener(v -> {
                answered[0] = true;
                dialog.dismiss();
                Intent intent = new Intent(context, UserProfileBaseActivity.class);
                intent.putExtra("startFragment", "UserProfileEditFragment");
                intent.putExtra("userProfileInfo", profile);
                context.startActivity(intent);
                if (callback != null) {
                    callback.onSuccess("show");
                }
            });
            later.setOnClickListener(v -> dialog.dismiss());
            dialog.setOnDismissListener(d -> {
                if (!answered[0]) {
                    answered[0] = true;
                    if (callback != null) {
                        callback.onSuccess("later");
                    }
                }
            });
            dialog.show();
            setup.requestFocus();
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (callback != null) {
            callback.onError(error);
        }
    }
}
