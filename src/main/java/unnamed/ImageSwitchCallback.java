/*
 * Reacts to a successful PIN update on the profile edit screen. It stores the new value on the
 * fragment, turns the toggle image on and shows a short toast. The kind field picks which PIN is
 * stored: 0 sets the parental PIN, and any other value sets the user profile PIN. Errors are
 * ignored, so a failed request leaves the fragment and the toggle unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import hami.androidtv.R;

public final class ImageSwitchCallback
implements ResultCallback4 {
    public final int kind;
    public final String value;
    public final UserProfileEditFragment fragment;
    public final ImageView imageView;

    public ImageSwitchCallback(UserProfileEditFragment fragment, String value, ImageView imageView, int kind) {
        this.kind = kind;
        this.value = value;
        this.imageView = imageView;
        this.fragment = fragment;
    }

    private final void ignoreResult(Object object) {}

    private final void ignoreFailure(Object object) {}

    @Override
    public final void onSuccess(Object result) {
        ImageView imageView = this.imageView;
        String value = this.value;
        UserProfileEditFragment fragment = this.fragment;
        switch (this.kind) {
            default: {
                // Exceptions from any step are printed, and the steps after the failing one do not
                // run.
                try {
                    fragment.userProfilePin = value;
                    imageView.setImageResource(R.drawable.ic_switch_on);
                    ToastHelper.makeText(0, fragment.getContext(), "\u8a2d\u5b9a\u5b8c\u6210").show();
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            // Kind 0 also sets noChildren to "1" and makes the parental PIN label visible.
            case 0: {
                try {
                    fragment.parentalPin = value;
                    fragment.noChildren = "1";
                    imageView.setImageResource(R.drawable.ic_switch_on);
                    // This lookup needs the fragment's view. If getView returns null, the
                    // exception skips the toast, but the PINs and the image are already set.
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

    @Override
    public final void onError(Object error) {
    }
}
