/*
 * On construction, tells its host it was created and then builds three collaborators that each
 * receive this controller: a DispatchHolder tagged 21, an engagement tracker and a
 * CertChainVerifier. initHandler makes a main-looper handler lazily, after ensureStarted.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class HandlerController extends InitializableComponent {
    public final DispatchHolder scheduledTask;
    public final ScreenEngagementTracker timer;
    public final CertChainVerifier trigger;
    public ControllerHandler handler;

    public HandlerController(ComponentHost host) {
        super(host);
        ((ComponentHost) this.host).onComponentCreated();
        this.scheduledTask = new DispatchHolder(this, 21);
        ScreenEngagementTracker tracker = new ScreenEngagementTracker();
        tracker.payload = this;
        tracker.owner = new EngagementRunnable(tracker, (ComponentHost) this.host, 0);
        // Start and last time share one elapsedRealtime reading, so the tracker begins with zero
        // elapsed time; elapsedRealtime keeps counting through deep sleep and ignores wall-clock
        // changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        tracker.startTime = elapsedRealtime;
        tracker.lastTime = elapsedRealtime;
        this.timer = tracker;
        this.trigger = new CertChainVerifier(this);
    }

    public final void initHandler() {
        this.ensureStarted();
        // Created on the first call only; later calls reuse the same handler.
        if (this.handler == null) {
            this.handler = new ControllerHandler(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean performInit() {
        return false;
    }
}
