package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;


/**
 * Answers of the profile set-up screens. kind 0 (UserProfileAddFragment, loadProfileIconList):
 * the icons are kept and the first becomes the new profile's avatar. kind 1
 * (UserProfileEditFragment, updateUserProfile with a new icon): the avatar shows the chosen icon
 * and a toast confirms. (The like screen's "next" is TaskDispatcher kind 2.)
 */
public final class ProfileSetupCallback implements ResultCallback4 {
    public final ProfileBaseFragment fragment;
    public final Object payload;
    public final int kind;

    public ProfileSetupCallback(ProfileBaseFragment fragment, Object payload, int kind) {
        this.fragment = fragment;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            switch (kind) {
                case 0: {
                    UserProfileAddFragment add = (UserProfileAddFragment) fragment;
                    String[] icons = ((UserProfile) result).getUserProfileIcon();
                    if (icons == null || icons.length == 0) {
                        return;
                    }
                    add.iconIds = icons;
                    UserProfileBaseActivity.defaultTag = icons[0];
                    showAvatar((ImageView) payload);
                    return;
                }
                default:
                    showAvatar((ImageView) payload);
                    ToastHelper.makeText(0, fragment.getContext(), "設定完成").show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        if (error instanceof Throwable && fragment.getContext() != null) {
            String message = ((Throwable) error).getMessage();
            if (message != null && !message.isEmpty()) {
                ToastHelper.makeText(0, fragment.getContext(), message).show();
            }
        }
    }

    private void showAvatar(ImageView avatar) {
        Glide.with(fragment.getContext())
                .load(ApiRequests.getImageUrl(UserProfileBaseActivity.defaultTag))
                .signature(AppUtils.startTime)
                .placeholder(R.drawable.empty_icon)
                .into(avatar);
    }
}
