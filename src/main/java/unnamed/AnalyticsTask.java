package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends one chunk of a player error report (kind 5) to Firebase Analytics as an error log event.
 */
public final class AnalyticsTask implements Runnable {
    public final int kind;
    public final Context context;
    public final Bundle bundle;

    public AnalyticsTask(int kind, Context context, Bundle bundle) {
        this.kind = kind;
        this.context = context;
        // The reporter reuses its bundle for the next chunk, so this one keeps a copy.
        this.bundle = new Bundle(bundle);
    }

    @Override
    public final void run() {
        FirebaseAnalytics.getInstance(this.context).logEvent("APP_Error_Log_Event", this.bundle);
    }
}
