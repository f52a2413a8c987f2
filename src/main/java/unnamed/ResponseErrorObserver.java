/*
 * Handles the response to a user-profile request. Success is passed straight to the
 * ResultCallback4. On error, a ResponseException carrying a code gets extra handling by code: a
 * session check, the profile message dialog, a delayed retry task or a toast. Whatever the code,
 * callback.onError is still called afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

public final class ResponseErrorObserver extends ApiCallback {
    public final ResultCallback4 callback;
    public final Context context;

    /**
     * The first parameter is not stored; only callback and context are kept.
     */
    public ResponseErrorObserver(Context activity, ResultCallback4 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onResponse(Object result) {
        UserProfile3.UserProfileInfoResponse userProfileInfoResponse = (UserProfile3.UserProfileInfoResponse) result;
        HamiVideoPlayer player = HamiApi.player;
        this.callback.onSuccess(userProfileInfoResponse);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        HamiVideoPlayer player = HamiApi.player;
        boolean isResponseException = error instanceof ResponseException;
        ResultCallback4 callback = this.callback;
        // Errors that are not a ResponseException, or have a null code, skip the code handling and
        // go only to callback.onError.
        if (isResponseException && ((ResponseException) error).code != null) {
            ResponseException responseException = (ResponseException) error;
            String code = responseException.code;
            Context activity = this.context;
            // Matching uses contains, so any code containing "-003" takes this branch, and only
            // the first matching branch runs.
            if (code.contains("-003") || code.contains("-103")) {
                HamiApi.checkSessionStatus(activity, new SessionCheckListener(activity, callback, 1));
            } else if (code.contains("-007")) {
                HamiApi.showUserProfileMsgDialog(activity);
            } else if (code.contains("-010")) {
                HamiApi.showUserProfileMsgDialog(activity);
            } else if (code.contains("-997")) {
                // new Handler() binds to the calling thread's Looper, so this branch needs a
                // Looper on that thread; SwitchRunnable3 runs 5000 ms later.
                new Handler().postDelayed(new SwitchRunnable3(2, activity, callback), 5000L);
            } else {
                ToastHelper.makeText(Toast.LENGTH_LONG, activity, StringUtils.concatBuilder(code, " ").append(responseException.getMessage()).toString()).show();
            }
        }
        // Runs after any code-specific handling, so the caller gets the error even when a dialog
        // or retry was started.
        callback.onError(error);
    }
}
