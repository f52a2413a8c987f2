package unnamed;

import android.content.Context;

import com.galvonex.chttl.Prefs;

/**
 * setDeviceUserProfileId's observer: the device now watches as profileId. The choice is kept in
 * the prefs ("userProfileId" and, when the answer carries the profile, its name, icon, rating and
 * child settings, which the left menu, the member page and the PIN checks read), then the callback
 * hears of it.
 */
public final class ProfileSelectObserver extends ApiCallback {
    public final ResultCallback4 callback;
    public final Context context;
    public final String profileId;

    public ProfileSelectObserver(ResultCallback4 callback, Context context, Context context2, String profileId) {
        super(context, "setDeviceUserProfileId", null);
        this.callback = callback;
        this.context = context2;
        this.profileId = profileId;
    }

    @Override
    public void onSuccess(Object result) {
        Prefs.set(context, "userProfileId", profileId);
        if (result instanceof UserProfile2) {
            UserProfile3 profile = ((UserProfile2) result).userProfile;
            if (profile != null) {
                ProfileSelectObserver.storeProfile(context, profile);
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (callback != null) {
            callback.onError(error);
        }
    }

    /**
     * Keeps the watching profile's settings in the prefs (read by the left menu and the PIN checks);
     * a child-mode profile puts the app in kids mode (HamiActivity.isMenuMode).
     */
    public static void storeProfile(Context context, UserProfile3 profile) {
        com.galvonex.hamivideo.HamiActivity.isMenuMode = "1".equals(profile.getChildMode());
        Prefs.set(context, "userProfileId", nonNull(profile.getUserProfileId()));
        Prefs.set(context, "userProfileName", nonNull(profile.getUserProfileName()));
        Prefs.set(context, "userProfileIconImageId", nonNull(profile.getUserProfileIconImageId()));
        Prefs.set(context, "parentalRating", nonNull(profile.getParentalRating()));
        Prefs.set(context, "noChildren", nonNull(profile.getNoChildren()));
        Prefs.set(context, "childMode", nonNull(profile.getChildMode()));
        Prefs.set(context, "parentalPin", nonNull(profile.getParentalPin()));
        Prefs.set(context, "userProfilePin", nonNull(profile.getUserProfilePin()));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
