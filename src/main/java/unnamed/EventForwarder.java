/*
 * Turns session events into analytics messages for a StateHolder. The type fixed at construction
 * chooses both the owner's expected class and the message sent.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class EventForwarder implements SessionEventListener {
    public final int type;
    public final Object owner;

    public EventForwarder(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            // Type 0 forwards only names in the dispatcher's payload set, as message 2. The
            // message carries the mapped name, or the original name when mapping yields null.
            case 0:
                TaskDispatcher taskDispatcher = (TaskDispatcher) owner;
                if (((HashSet) taskDispatcher.payload).contains(name)) {
                    Bundle bundle2 = new Bundle();
                    HashSet allowedEvents = EventFilter.allowedEvents;
                    String mappedName = FocusUtils.mapEventName(name, FocusUtils.nameMap, FocusUtils.nameFallback);
                    bundle2.putString("events", mappedName != null ? mappedName : name);
                    ((StateHolder) taskDispatcher.owner).onAnalyticsMessage(2, bundle2);
                    return;
                }
                return;
            // Any other type drops events with no origin, from the crash origin, or already in the
            // allowed set. Otherwise it sends message 3 with the name, timestamp and params.
            default:
                if (origin == null || origin.equals("crash") || EventFilter.allowedEvents.contains(name)) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", name);
                bundle3.putLong("timestampInMillis", timestamp);
                bundle3.putBundle("params", bundle);
                ((StateHolder) ((TaskDispatcher3) owner).target).onAnalyticsMessage(3, bundle3);
                return;
        }
    }
}
