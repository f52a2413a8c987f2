/*
 * Handles the result of a profile request made with a set of profile fields: an ID, PIN, name,
 * icon, parental PIN and rating, and child-mode flags. A response with code "1" triggers a session
 * check and is passed to the result callback. On a ResponseException whose code contains "-003", a
 * session check starts with a RetryAuthCallback that carries every field, the callback and a final
 * argument of 0. A code containing "-010" shows the profile message dialog, and any other
 * ResponseException is shown as a toast.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

public final class AuthCallback extends ApiCallback {

    public final Context context;
    public final ResultCallback4 callback;
    public final String profileId;
    public final String profilePin;
    public final String profileName;
    public final String iconImageId;
    public final String parentalPin;
    public final String parentalRating;
    public final String childMode;
    public final String noChildren;

    /**
     * Only host is kept as the context; it is the one used for session checks, dialogs and toasts.
     */
    public AuthCallback(Context context, Context host, ResultCallback4 callback, String profileId, String profilePin, String profileName, String iconImageId, String parentalPin, String parentalRating, String childMode, String noChildren) {
        super();
        this.context = host;
        this.callback = callback;
        this.profileId = profileId;
        this.profilePin = profilePin;
        this.profileName = profileName;
        this.iconImageId = iconImageId;
        this.parentalPin = parentalPin;
        this.parentalRating = parentalRating;
        this.childMode = childMode;
        this.noChildren = noChildren;
    }

    @Override
    public final void onSuccess(Object result) {
        OttResponse response = (OttResponse) result;
        HamiVideoPlayer player = HamiApi.player;
        try {
            // A response with any other code leads to no callback call, and exceptions thrown
            // inside this block do not leave the method.
            if (response.getCode().equals("1")) {
                HamiApi.checkSessionStatus(context, null);
                callback.onSuccess(response);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        HamiVideoPlayer player = HamiApi.player;
        // Errors of any other type skip the user-facing handling below and only reach the callback
        // at the end.
        if (t instanceof ResponseException) {
            final ResponseException responseException = (ResponseException) t;
            String code = responseException.code;
            // The codes are matched with contains, so "-003" is tested first and wins when a code
            // holds both patterns.
            if (code.contains("-003")) {
                Context context = this.context;
                HamiApi.checkSessionStatus(context, new RetryAuthCallback(
                        context,
                        this.profileId,
                        this.profilePin,
                        this.profileName,
                        this.iconImageId,
                        this.parentalPin,
                        this.parentalRating,
                        this.childMode,
                        this.noChildren,
                        this.callback,
                        0
                ));
            } else if (code.contains("-010")) {
                HamiApi.showUserProfileMsgDialog(this.context);
            } else {
                ToastHelper.makeText(1, this.context, responseException.getMessage()).show();
            }
        }
        // This runs after every branch, including the one that starts a retry, so the callback
        // always hears the error.
        this.callback.onError(t);
    }
}
