/*
 * Reads only the first entry of the profile list to pick the next screen. It either loads that
 * profile's info or opens UserProfileBaseActivity on the selection fragment, passing the response
 * as its toString text. Errors reach the base ApiCallback first and are then dispatched by
 * substring of the response code. Unrecognized codes are shown as a long toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

/**
 * HamiApi.checkUserProfiles's observer (getUserProfileList after a sign-in, or after the watching
 * profile was cleared): a lone main profile not set up yet (status "0") gets the profile intro;
 * otherwise the profile selection screen opens with the list. An expired session is renewed and
 * the list asked for again; "-997" (busy) asks again after 5 s.
 */
public final class UserProfileCheckCallback extends ApiCallback {
    public final Context context;

    /**
     * The first context is ignored; only the second is stored and used for activity starts,
     * dialogs and retries.
     */
    public UserProfileCheckCallback(Context context, Context context2) {
        this.context = context2;
    }

    @Override
    public final void onSuccess(Object result) {
        UserProfile3.UserProfileInfoResponse userProfileInfoResponse = (UserProfile3.UserProfileInfoResponse) result;
        HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
        try {
            int size = userProfileInfoResponse.getUserProfileInfoList().size();
            // An empty list does nothing.
            if (size <= 0) {
                return;
            }
            // A null type, or a null status on a single main profile, throws inside the try and
            // the response is dropped.
            String userProfileStatus = ((UserProfile3) userProfileInfoResponse.getUserProfileInfoList().get(0)).getUserProfileStatus();
            String userProfileType = ((UserProfile3) userProfileInfoResponse.getUserProfileInfoList().get(0)).getUserProfileType();
            // Only a lone main profile takes this branch, and it does nothing for a status other
            // than "0" or "1". Two profiles, or one non-main profile, open the selection screen
            // whatever their status.
            if (size == 1 && userProfileType.equals("main")) {
                if (userProfileStatus.equals("0")) {
                    HamiApi.loadProfileInfo(this.context, (UserProfile3) userProfileInfoResponse.getUserProfileInfoList().get(0), null);
                    return;
                } else if (userProfileStatus.equals("1")) {
                    Intent intent = new Intent(this.context, UserProfileBaseActivity.class);
                    intent.putExtra("startFragment", "UserProfileSelectionFragment");
                    intent.putExtra("UserProfileInfo.Response", userProfileInfoResponse.toString());
                    this.context.startActivity(intent);
                    return;
                } else {
                    return;
                }
            }
            Intent selectionIntent = new Intent(this.context, UserProfileBaseActivity.class);
            selectionIntent.putExtra("startFragment", "UserProfileSelectionFragment");
            selectionIntent.putExtra("UserProfileInfo.Response", userProfileInfoResponse.toString());
            this.context.startActivity(selectionIntent);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
        if (error instanceof ResponseException) {
            ResponseException responseException = (ResponseException) error;
            String code = responseException.code;
            // "-103" is treated like "-003"; codes are tested in order, so the first matching
            // substring wins.
            if (code.contains("-003") || code.contains("-103")) {
                HamiApi.checkSessionStatus(this.context, new ContextActionTask(this.context, 0));
            } else if (code.contains("-007")) {
                HamiApi.showUserProfileMsgDialog(this.context);
            } else if (code.contains("-010")) {
                HamiApi.showUserProfileMsgDialog(this.context);
            } else if (code.contains("-997")) {
                final Context retryContext = this.context;
                // The retry runs on the calling thread's Looper and repeats the whole profile
                // check, so each further "-997" schedules another retry 5 s later.
                new Handler().postDelayed(() -> HamiApi.checkUserProfiles(retryContext), 5000L);
            } else {
                // Errors that are not a ResponseException get only the base class handling.
                ToastHelper.makeText(Toast.LENGTH_LONG, this.context, responseException.getMessage()).show();
            }
        }
    }
}
