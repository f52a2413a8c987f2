package unnamed;

import com.galvonex.hamivideo.HamiApi;

/**
 * Starts the preview of a card (kind 0) once the delay is over, as a focus on it would.
 */
public final class DelayedAction implements Runnable {
    public final LifecycleActivity activity;
    public final Object target;
    public final int delayMillis;
    public final int kind;

    public DelayedAction(LifecycleActivity activity, Object target, int delayMillis, int kind) {
        this.activity = activity;
        this.target = target;
        this.delayMillis = delayMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof ContentBean && HamiApi.isUsable(activity)) {
            HamiApi.schedulePreview(activity, (ContentBean) target, 1, 1, null);
        }
    }
}
