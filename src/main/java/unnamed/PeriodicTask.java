package unnamed;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import java.util.TimerTask;

/** Every five minutes: the server time is fetched again (HamiApi.lastSyncTime), on the main thread. */
public final class PeriodicTask extends TimerTask {
    @Override
    public final void run() {
        HamiActivity activity = HamiActivity.instance;
        if (activity != null) {
            activity.runOnUiThread(() -> HamiApi.syncSystemTime(activity, null));
        }
    }
}
