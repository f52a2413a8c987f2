/*
 * Sets up a memory-budget helper from a Context: the activity manager, screen metrics and a
 * multiplier chosen by platform level and low-RAM status.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemoryBudget {

    public final Context context;
    public final ActivityManager activityManager;
    public final MultiTargetHandler screenInfo;
    public float multiplier;
    public static final int defaultMultiplier;

    static {
        defaultMultiplier = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    }

    public MemoryBudget(Context context) {
        // Starts from the static default, 4 below API 26 and 1 otherwise.
        this.multiplier = MemoryBudget.defaultMultiplier;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenInfo = new MultiTargetHandler(context.getResources().getDisplayMetrics(), 0);
        // On API 26 or later, a low-RAM device drops the multiplier to 0.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.multiplier = 0.0f;
        }
    }

}
