package unnamed;

import com.galvonex.hamivideo.HamiActivity;

/**
 * Home screen steps posted to the main thread, by kind: 2 the page shown again after the watch
 * history came back, 6 a start from the TV input ("entrance=TV") goes straight to the last channel,
 * 7 a start with any other parameter shows the front page.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;

    public TaskRunnable2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        HamiActivity activity = HamiActivity.instance;
        if (activity == null) {
            return;
        }
        switch (kind) {
            case 2:
                HamiActivity.loadCurrentPage();
                return;
            case 6:
                ChannelNavigator.openDefaultChannel(activity);
                return;
            case 7:
                AppUtils.selectMenuItem(-1);
                return;
            default:
        }
    }
}
