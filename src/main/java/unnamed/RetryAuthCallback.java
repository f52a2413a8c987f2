/*
 * Stores every argument of a profile update so the same request can be sent again later. onAction
 * ignores the session object it receives and calls HamiApi.updateUserProfile with the stored
 * context, profile fields and callback. The answer therefore reaches the same ResultCallback4 as
 * the first attempt.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * The retry of a profile update (updateUserProfile) after the session was renewed ("-003",
 * AuthCallback): the same fields are sent again.
 */
public final class RetryAuthCallback implements ActionListener {
    public final Context context;
    public final String profileId;
    public final String profilePin;
    public final String profileName;
    public final String iconImageId;
    public final String parentalPin;
    public final String parentalRating;
    public final String childMode;
    public final String noChildren;
    public final ResultCallback4 callback;
    public final int kind;

    /**
     * All fields are final, so each call to onAction sends identical values.
     */
    public RetryAuthCallback(Context context, String profileId, String profilePin, String profileName,
            String iconImageId, String parentalPin, String parentalRating, String childMode, String noChildren,
            ResultCallback4 callback, int kind) {
        this.context = context;
        this.profileId = profileId;
        this.profilePin = profilePin;
        this.profileName = profileName;
        this.iconImageId = iconImageId;
        this.parentalPin = parentalPin;
        this.parentalRating = parentalRating;
        this.childMode = childMode;
        this.noChildren = noChildren;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onAction(Object session) {
        // The session argument is not passed on; only the fields captured at construction go out.
        HamiApi.updateUserProfile(context, profileId, profilePin, profileName, iconImageId, parentalPin,
                parentalRating, childMode, noChildren, callback);
    }
}
