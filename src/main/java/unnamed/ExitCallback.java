package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiActivity;

/**
 * Runs after a delay: kind 1 hides the home page row of that index (a favourites row left empty),
 * any other kind ends the process whose id it holds, once the activity has finished.
 */
public final class ExitCallback implements Runnable {
    public final int value;
    public final int kind;

    public ExitCallback(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            HamiActivity activity = HamiActivity.instance;
            if (activity != null && activity.pageState != null && value < activity.pageState.groupLayouts.size()) {
                activity.pageState.groupLayouts.get(value).setVisibility(View.GONE);
            }
            return;
        }
        android.os.Process.killProcess(value);
    }
}
