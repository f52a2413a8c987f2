package unnamed;

import com.galvonex.hamivideo.HamiApi;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.MedalinfoActivity;
import com.galvonex.hamivideo.SearchActivity;
import com.galvonex.hamivideo.SmartReminderActivity;
import com.galvonex.hamivideo.TpeEpgActivity;

/**
 * A screen's task posted from its onStop or onResume; kind says which screen target is. 24: the
 * programme guide closes when no screen of the app came to the foreground after it (the app went
 * to the background), as the player screens do.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 24:
                if (!TpeEpgActivity.resumed && !AppUtils.isAnyPlayerActive()) {
                    ((TpeEpgActivity) this.target).finish();
                }
                return;
            case 25:
                // The search screen likewise, with the app's main screen when nothing is left.
                if (!AppUtils.isAnyPlayerActive()) {
                    ((SearchActivity) this.target).finish();
                    if (HamiActivity.instance != null) {
                        HamiActivity.instance.finish();
                    }
                }
                return;
            case 26: {
                // Back on the search screen with the channel results cleared: ask them again, so
                // each channel shows the programme on now.
                SearchPanel panel = (SearchPanel) ((SearchActivity) this.target).searchController.keyListener;
                panel.refreshResults(panel.groupAdapters[4].focusedPosition / 1000, 0, 31);
                return;
            }
            // The medal table (16) and the smart reminder (23) close the same way.
            case 16:
                if (!MedalinfoActivity.isResumed && !AppUtils.isAnyPlayerActive()) {
                    ((MedalinfoActivity) this.target).finish();
                }
                return;
            case 23:
                if (!SmartReminderActivity.isResumed && !AppUtils.isAnyPlayerActive()) {
                    ((SmartReminderActivity) this.target).finish();
                }
                return;
            // 0: the VOD player whose Google Play purchase flow opened (MultiTypeHandler2):
            // its title pauses under the purchase screen.
            case 0:
                if (HamiApi.player != null) {
                    HamiApi.player.pause();
                }
                return;
            default:
                return;
        }
    }
}
