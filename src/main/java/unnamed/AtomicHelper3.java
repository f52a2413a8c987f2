package unnamed;

import android.app.Activity;

import com.galvonex.hamivideo.HamiApi;

/**
 * The players' check that a screen can still take a request's answer (HamiApi.isUsable):
 * isAvailable, isReady and isEligible are its names at their callers.
 */
public final class AtomicHelper3 {
    public static boolean isAvailable(Activity activity) {
        return HamiApi.isUsable(activity);
    }

    public static boolean isReady(Activity activity) {
        return HamiApi.isUsable(activity);
    }

    public static boolean isEligible(Activity activity) {
        return HamiApi.isUsable(activity);
    }
}
