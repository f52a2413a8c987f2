/*
 * Routes the reply to a user-profile list request made for the given activity. A lone "main"
 * profile is handled by its status and PIN: status "0" loads it, status "1" with a PIN opens the
 * selection screen, and status "1" without a PIN sets it as the device profile. Any other
 * non-empty list opens the selection screen. An empty list does nothing, while an exception or an
 * error reply calls HamiActivity.continueLoad.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

public final class UserProfileListener implements ResultCallback4{
   public final HamiActivity activity;

    public UserProfileListener(HamiActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            UserProfile3.UserProfileInfoResponse response = (UserProfile3.UserProfileInfoResponse) result;
            if (response.getUserProfileInfoList().size() > 0) {
                // The status and type are taken from the first entry, before the list size decides
                // whether they are used.
                String userProfileStatus = ((UserProfile3) response.getUserProfileInfoList().get(0)).getUserProfileStatus();
                String userProfileType = ((UserProfile3) response.getUserProfileInfoList().get(0)).getUserProfileType();
                // A null type throws here, and the catch then resumes loading through
                // continueLoad.
                if (response.getUserProfileInfoList().size() == 1 && userProfileType.equals("main")) {
                    String userProfilePin = ((UserProfile3) response.getUserProfileInfoList().get(0)).getUserProfilePin();
                    // The status is checked before the PIN, so status "0" loads the profile
                    // whatever its PIN holds.
                    if (userProfileStatus.equals("0")) {
                        HamiApi.loadProfileInfo(activity, (UserProfile3) response.getUserProfileInfoList().get(0), new TaskDispatcher2(11));
                    } else if (userProfileStatus.equals("1") && !userProfilePin.isEmpty()) {
                        Intent intent = new Intent(activity, UserProfileBaseActivity.class);
                        intent.putExtra("startFragment", "UserProfileSelectionFragment");
                        // The response travels as its toString text, not as an object.
                        intent.putExtra("UserProfileInfo.Response", response.toString());
                        activity.startActivity(intent);
                    } else if (userProfileStatus.equals("1") && userProfilePin.isEmpty()) {
                        String userProfileId = ((UserProfile3) response.getUserProfileInfoList().get(0)).getUserProfileId();
                        // The flag is set before the asynchronous call, and ApiResponseHandler(12)
                        // receives its outcome.
                        HamiActivity.isLoading = true;
                        HamiApi.setDeviceUserProfile(activity, userProfileId, new ApiResponseHandler(12));
                    } else {
                        // Other statuses are only logged. continueLoad is not called on this path.
                        Log.d("HamiActivity", "getUserProfileList response else");
                    }
                } else {
                    // Several profiles, or a single non-main one, always go to the selection
                    // fragment.
                    Intent selectionIntent = new Intent(activity, UserProfileBaseActivity.class);
                    selectionIntent.putExtra("startFragment", "UserProfileSelectionFragment");
                    selectionIntent.putExtra("UserProfileInfo.Response", response.toString());
                    activity.startActivity(selectionIntent);
                }
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
            Log.e("HamiActivity", "getUserProfileList response failed", e);
            HamiActivity.continueLoad();
        }
    }

    @Override
    public final void onError(Object message) {
        // A failed request skips profile handling and resumes the activity's loading.
        HamiActivity.continueLoad();
    }


}
