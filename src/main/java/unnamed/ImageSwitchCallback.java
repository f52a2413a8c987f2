package unnamed;

import android.view.View;
import android.widget.ImageView;

import hami.androidtv.R;

/**
 * On success it stores the entered value on the fragment and shows the switch as on. Kind 0 sets
 * parentalPin, and any other kind sets pin.
 */
public final class ImageSwitchCallback
implements ResultCallback4 {
    public final int kind;
    public final String value;
    public final UserProfileEditFragment fragment;
    public final ImageView imageView;

    public ImageSwitchCallback(UserProfileEditFragment userProfileEditFragment, String string2, ImageView imageView, int n3) {
        this.kind = n3;
        this.value = string2;
        this.imageView = imageView;
        this.fragment = userProfileEditFragment;
    }

    private final void ignoreResult(Object object) {}

    private final void ignoreFailure(Object object) {}

    @Override
    public final void onSuccess(Object object) {
        int n3 = this.kind;
        ImageView imageView = this.imageView;
        String string2 = this.value;
        UserProfileEditFragment fragment = this.fragment;
        switch (n3) {
            default: {
                // Failures, such as a null view or context from a detached fragment, are printed
                // and not passed to the caller.
                try {
                    fragment.userProfilePin = string2;
                    imageView.setImageResource(R.drawable.ic_switch_on);
                    ToastHelper.makeText(0, fragment.getContext(), "\u8a2d\u5b9a\u5b8c\u6210").show();
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            // Kind 0 also sets noChildren to "1" and makes the parental PIN label visible (0 is
            // View.VISIBLE).
            case 0: {
                try {
                    fragment.parentalPin = string2;
                    fragment.noChildren = "1";
                    imageView.setImageResource(R.drawable.ic_switch_on);
                    fragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
                    ToastHelper.makeText(0, fragment.getContext(), "\u8a2d\u5b9a\u5b8c\u6210").show();
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * An error leaves the fragment fields and the switch image unchanged.
     */
    @Override
    public final void onError(Object object) {
    }
}
