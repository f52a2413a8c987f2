/*
 * Relays the outcome of one getUserProfileList request to an optional callback. A result goes
 * straight to onSuccess. An error passes through ApiCallback's handling first and then reaches
 * onError.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * HamiApi.loadProfileDetail's observer (getUserProfileList for one profile): the
 * UserProfile3.UserProfileInfoResponse, or the error, goes to the callback.
 */
public final class ProfileDetailObserver extends ApiCallback {
    public final ResultCallback4 callback;
    public final Object target;

    /**
     * Only the first context and exclusiveError go to the superclass, and context2 is not stored.
     */
    public ProfileDetailObserver(Context context, List exclusiveError, Context context2, ResultCallback4 callback,
            Object target) {
        super(context, "getUserProfileList", exclusiveError);
        this.callback = callback;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(Throwable error) {
        // ApiCallback's handling always runs, even when callback is null.
        super.onError(error);
        if (callback != null) {
            callback.onError(error);
        }
    }
}
