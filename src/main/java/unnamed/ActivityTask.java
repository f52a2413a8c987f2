package unnamed;

import com.galvonex.hamivideo.TpeEpgActivity;

/**
 * A screen's task posted from its onStop; kind says which screen target is. 24: the programme
 * guide closes when no screen of the app came to the foreground after it (the app went to the
 * background), as the player screens do.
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
            default:
                return;
        }
    }
}
