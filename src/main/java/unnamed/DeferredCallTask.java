/*
 * Runnable that replays one measurement call later: the constructor captures a target component,
 * three untyped arguments and a timestamp, and run() casts them by kind. Kind 0 forwards an event
 * to an EventTracker. Every other kind builds a screen_view bundle from the parameter Bundle and
 * logs it on a ScreenViewTracker with the current and previous TaggedTimestamp.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredCallTask implements Runnable {

    public final int kind;
    public final InitializableComponent target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;

    public DeferredCallTask(InitializableComponent target, Object first, Object second, Object third, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int k = this.kind;
        Object s = this.second;
        Object f = this.first;
        InitializableComponent t = this.target;
        // The casts happen only when run() executes, so fields of the wrong type fail here with
        // ClassCastException and not at construction.
        switch (k) {
            case 0:
                ((EventTracker) t).trackEvent(this.timestamp, this.third, (String) f, (String) s);
                return;
            default:
                ScreenViewTracker tracker = (ScreenViewTracker) t;
                Bundle params = (Bundle) f;
                TaggedTimestamp current = (TaggedTimestamp) s;
                TaggedTimestamp previous = (TaggedTimestamp) this.third;
                // the screen name and class travel separately, not as event parameters
                params.remove("screen_name");
                params.remove("screen_class");
                MeasurementUtils utils = ((MeasurementService) tracker.host).utils;
                // The tracker's host must be a MeasurementService, and its utils are checked
                // before they build the event bundle.
                MeasurementService.checkInitialized(utils);
                Bundle eventBundle = utils.buildEventBundle(null, "screen_view", params, null, true);
                tracker.logScreenView(current, previous, this.timestamp, true, eventBundle);
                return;
        }
    }
}
