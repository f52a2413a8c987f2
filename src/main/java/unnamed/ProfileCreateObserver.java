package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * createUserProfile's observer: a created profile (code "1", its new userProfileId) becomes the
 * device's watching profile (setDeviceUserProfileId), and the callback hears of that; a refusal
 * goes to the callback's onError.
 */
public final class ProfileCreateObserver extends ApiCallback {
    public final Context context;
    public final ResultCallback4 callback;

    public ProfileCreateObserver(Context context, ResultCallback4 callback) {
        super(context, "createUserProfile", null);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        UserProfile2 created = (UserProfile2) result;
        String id = created.getUserProfileId();
        if ((id == null || id.isEmpty()) && created.userProfile != null) {
            id = created.userProfile.getUserProfileId();
        }
        if (id == null || id.isEmpty()) {
            if (callback != null) {
                callback.onError(result);
            }
            return;
        }
        HamiApi.setDeviceUserProfile(context, id, callback);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (callback != null) {
            callback.onError(error);
        }
    }
}
