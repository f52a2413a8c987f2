package unnamed;

import android.widget.ImageView;

import hami.androidtv.R;

/**
 * Result of switching the adult catalog of the edited profile: on 1 opens it, on 0 closes it.
 */
public final class RatingSwitchCallback implements ResultCallback4 {
    public final UserProfileEditFragment fragment;
    public final ImageView imageView;
    public final int on;

    public RatingSwitchCallback(UserProfileEditFragment fragment, ImageView imageView, int on) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.on = on;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            fragment.noChildren = on == 1 ? "1" : "0";
            imageView.setImageResource(on == 1 ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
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
