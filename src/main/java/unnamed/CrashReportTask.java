/*
 * Callable that packs a fatal-crash marker and the captured timestamp into a Bundle, passes it to
 * C on the controller's i field, and returns null.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class CrashReportTask implements Callable {
    public final com.google.firebase.crashlytics.internal.common.a controller;
    public final long timestampMillis;

    public CrashReportTask(com.google.firebase.crashlytics.internal.common.a controller, long timestampMillis) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public Object call() {
        Bundle bundle = new Bundle();
        // The fatal flag is stored as the int 1, not a boolean, so readers must use getInt.
        bundle.putInt("fatal", 1);
        bundle.putLong("timestamp", this.timestampMillis);
        this.controller.i.C(bundle);
        return null;
    }
}
