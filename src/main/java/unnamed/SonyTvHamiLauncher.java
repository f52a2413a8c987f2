/*
 * Holds state shared by the Sony TV screens and switches from them to HamiActivity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectMainActivity;

public final class SonyTvHamiLauncher {
    /**
     * Work posted here runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Bitmap cachedBitmap;
    public Bitmap thumbnail;
    public String eventGroupNo;
    /**
     * Volatile because it is read and written from different threads.
     */
    public volatile boolean paused;
    public boolean finished;
    public boolean loadCompleted;
    public static boolean launched = false;

    // Starts the promotion's shared state, which its screens read back through Dimens.getLauncher.
    public static SonyTvHamiLauncher newLauncher() {
        SonyTvHamiLauncher launcher = new SonyTvHamiLauncher();
        Dimens.launcher = launcher;
        return launcher;
    }

    public static void launchHamiFromSonyTv(LifecycleActivity activity) {
        // Set before the activity starts, so HamiActivity already sees it when created.
        HamiActivity.needsFrontPage = true;
        activity.startActivity(new Intent(activity, HamiActivity.class));
        ((SonyTvProjectMainActivity) activity).finish();
    }

    /** KeyListenerDispatcher 3 hands the fragment's activity as a BaseActivity (every screen is a LifecycleActivity). */
    public static void launchHamiFromSonyTv(BaseActivity activity) {
        // Without the cast, overload resolution would pick this same method and recurse forever.
        launchHamiFromSonyTv((LifecycleActivity) activity);
    }
}
