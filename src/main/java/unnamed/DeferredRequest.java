package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One Firebase Analytics event: the event name with its category, label and value. HamiApi.logEvent
 * posts it on its event handler, so events are sent off the caller's path.
 */
public final class DeferredRequest implements Runnable {
    public final Context context;
    public final String category;
    public final String label;
    public final String value;
    public final String event;

    public DeferredRequest(Context context, String category, String label, String value, String event) {
        this.context = context;
        this.category = category;
        this.label = label;
        this.value = value;
        this.event = event;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", this.category);
        bundle.putString("EventLabel", this.label);
        bundle.putString("EventValue", this.value);
        FirebaseAnalytics.getInstance(this.context).logEvent(this.event, bundle);
    }
}
