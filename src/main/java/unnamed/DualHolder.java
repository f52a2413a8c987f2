/*
 * Handles the result of a user profile selection request. The second field holds the
 * UserProfileAdapter whose callback fragment shows the progress bar, and the first field holds the
 * selected item's View. Both paths hide the progress bar. Success leaves the screen, while an
 * error detaches the View's listeners and may refresh the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;


public class DualHolder implements ResultCallback4 {

    public Object first;

    public Object second;

    /**
     * Arguments come in the order second, first, which is the reverse of the field order.
     */
    public DualHolder(Object second, Object first) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSuccess(Object result) {
        // Hides the progress bar and finishes the activity. If HamiActivity
        // was destroyed, it also starts HamiActivity again with the intro flag set.
        Fragment fragment = ((UserProfileAdapter)this.second).callback;
        // Any failure here, such as getView returning null, is printed, and the steps after it are
        // skipped.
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
    public void onError(Object error) {
        UserProfileSelectionFragment fragment = ((UserProfileAdapter)this.second).callback;
        View view = (View)this.first;
        // The casts above run outside the try block, so a wrong type in either field throws to the
        // caller.
        try {
            view.setOnClickListener(null);
            view.setOnKeyListener(null);
            fragment.getView().findViewById(R.id.userprofile_userSelect_progressBar).setVisibility(View.INVISIBLE);
            if (error instanceof ResponseException) {
                String code = ((ResponseException)error).code;
                // A code like "E-102" matches because contains is used. A null code, or an error
                // that is not a ResponseException, only clears the listeners and hides the
                // progress bar.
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
