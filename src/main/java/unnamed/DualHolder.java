package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;


/**
 * Holder with two untyped slots. Each constructor fixes what first and second hold, and a method
 * used on a holder built for another purpose fails with ClassCastException.
 */
public class DualHolder implements ResultCallback4 {

    public Object first;

    public Object second;

    /**
     * The first parameter is stored in second, and the second parameter in first.
     */
    public DualHolder(Object object, Object object2) {
        this.first = object2;
        this.second = object;
    }

    @Override
    public void onSuccess(Object object) {
        // Hides the progress bar (4 is View.INVISIBLE) and finishes the activity. If HamiActivity
        // was destroyed, it also starts HamiActivity again with the intro flag set.
        Fragment fragment = ((UserProfileAdapter)this.second).callback;
        try {
            fragment.getView().findViewById(R.id.userprofile_userSelect_progressBar).setVisibility(View.INVISIBLE);
            HamiActivity.isLoading = true;
            fragment.getActivity().finish();
            if (HamiActivity.isDestroyed) {
                HamiActivity.shouldShowIntro = true;
                fragment.startActivity(new Intent(fragment.getActivity(), HamiActivity.class));
            }
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public void onError(Object object) {
        UserProfileSelectionFragment fragment = ((UserProfileAdapter)this.second).callback;
        // first is the selected view. Its click and key listeners are cleared first, so they stay
        // cleared even if a later step throws.
        View view = (View)this.first;
        try {
            view.setOnClickListener(null);
            view.setOnKeyListener(null);
            fragment.getView().findViewById(R.id.userprofile_userSelect_progressBar).setVisibility(View.INVISIBLE);
            if (object instanceof ResponseException) {
                String code = ((ResponseException)object).code;
                // Only a response code containing "-102" calls onResume on the fragment.
                if (code != null && code.contains("-102")) {
                    fragment.onResume();
                }
            }
        }
        catch (Exception exception) {
            // Failures while resetting the selection view are ignored.
        }
    }
}
