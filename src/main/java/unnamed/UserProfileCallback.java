/*
 * Handles the result of a user profile request for the profile selection screen. Both callbacks
 * hide the screen's progress bar. On success with code "1", the profile list is sorted and handed
 * to the adapter with the maximum profile count, and a scroll listener is attached to the
 * RecyclerView. All work runs inside try blocks, so failures are printed or ignored instead of
 * being thrown to the caller.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

import java.util.Collections;
import java.util.List;

public final class UserProfileCallback implements ResultCallback4 {

    public final UserProfileAdapter adapter;
    public final RecyclerView recyclerView;
    public final UserProfileSelectionFragment fragmentView;

    public UserProfileCallback(UserProfileSelectionFragment fragmentView, UserProfileAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.fragmentView = fragmentView;
    }

    @Override
    public void onSuccess(Object result) {

        try {
            fragmentView.getView().findViewById(R.id.userprofile_userSelect_progressBar).setVisibility(View.INVISIBLE);

            UserProfile3.UserProfileInfoResponse userProfileInfoResponse = (UserProfile3.UserProfileInfoResponse) result;
            if (userProfileInfoResponse.getCode().equals("1")) {

                List userProfileInfoList = userProfileInfoResponse.getUserProfileInfoList();
                // Parsed before the list is checked, so a missing or non-numeric max count throws
                // NumberFormatException and the adapter is never updated.
                int maxProfiles = Integer.parseInt(userProfileInfoResponse.getUserProfileMaxCount());
                // A null or empty list leaves the adapter's previous items and max count
                // untouched.
                if (userProfileInfoList != null && userProfileInfoList.size() != 0) {
                    Collections.sort(userProfileInfoList, new IntCache(10));
                    adapter.items = userProfileInfoList;
                    adapter.maxProfiles = maxProfiles;
                    adapter.notifyDataChanged();
                }

                // Runs even when the list is null or empty, and each successful call adds another
                // listener to the same RecyclerView.
                recyclerView.addOnScrollListener(new ScrollFocusListener(userProfileInfoList, 3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Object error) {
        // Any exception here, such as from a fragment whose view is already gone, is swallowed.
        try {
            fragmentView.getView().findViewById(R.id.userprofile_userSelect_progressBar).setVisibility(View.INVISIBLE);
        } catch (Exception e) {

        }
    }
}
