/*
 * A Runnable that applies one activity lifecycle event to a HandlerController. Kind 0 handles a
 * resume and every other kind handles a pause. Both paths check the thread, initialize the
 * handler, log the event time, and then update the engagement timer, the resume trigger and the
 * dispatch holder that the controller shares. A pause is deferred: a PendingPause is posted to a
 * handler 2000 ms later. The stored consent value is written by the pause path, and the resume
 * path reads or clears it depending on the session flag.
 */
package unnamed;

public final class LifecycleRunnable implements Runnable {
    /**
     * 0 selects the resume path. Any other value selects the pause path.
     */
    public final int kind;
    public final HandlerController controller;
    /**
     * The caller-supplied event time. It is logged, and on resume it becomes the engagement
     * timer's start time.
     */
    public final long timestamp;

    public LifecycleRunnable(HandlerController handlerController, long time, int type) {
        this.kind = type;
        this.controller = handlerController;
        this.timestamp = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.kind;
        HandlerController handlerController = this.controller;
        switch (type) {
            case 0: {
                handlerController.checkThread();
                CertChainVerifier trigger = handlerController.trigger;
                ScreenEngagementTracker timer = handlerController.timer;
                handlerController.initHandler();
                MeasurementService service = (MeasurementService) handlerController.service;
                // The service config must be initialized before its logger is used.
                MeasurementService.requireInitialized(service.config);
                long time = this.timestamp;
                service.config.logger.log(time, "Activity resumed, time");
                FeatureFlags flags = service.flags;
                FlagKey sessionKey = FlagKeys.SESSION_KEY;
                // Both branches call trigger.resume(), but in a different order. With the session
                // flag on, the timer is reset before the resume and the stored consent is
                // consulted. With it off, the resume comes first and only isEngagementEnabled
                // decides the reset.
                if (flags.isFlagEnabled(null, sessionKey)) {
                    // Engagement timing restarts only when enabled or when the stored state allows it.
                    boolean track = flags.isEngagementEnabled();
                    if (!track) {
                        AppStateStore appState = service.appState;
                        MeasurementService.requireReady(appState);
                        track = appState.consent.get();
                    }
                    if (track) {
                        ((HandlerController) timer.payload).checkThread();
                        ((EngagementOwner) timer.owner).cancel();
                        // Setting start and last time to the same event time starts a new
                        // engagement interval of zero length.
                        timer.startTime = time;
                        timer.lastTime = time;
                    }
                    trigger.resume();
                } else {
                    trigger.resume();
                    if (flags.isEngagementEnabled()) {
                        ((HandlerController) timer.payload).checkThread();
                        ((EngagementOwner) timer.owner).cancel();
                        timer.startTime = time;
                        timer.lastTime = time;
                    }
                }
                // Dispatch runs only when the target service is enabled. Under the flag-off
                // condition the stored consent is cleared first, which undoes the true value the
                // pause path writes under the same condition.
                DispatchHolder dispatch = handlerController.dispatch;
                HandlerController target = (HandlerController) dispatch.target;
                target.checkThread();
                MeasurementService targetService = (MeasurementService) target.service;
                if (targetService.isEnabled()) {
                    if (!targetService.flags.isFlagEnabled(null, sessionKey)) {
                        AppStateStore appState = targetService.appState;
                        MeasurementService.requireReady(appState);
                        appState.consent.set(false);
                    }
                    // getClass() on the clock fails fast on a null clock before the current time
                    // is taken.
                    targetService.clock.getClass();
                    dispatch.record(System.currentTimeMillis(), false);
                }
                return;
            }
            // Pause path, taken for every kind other than 0.
            default: {
                handlerController.checkThread();
                handlerController.initHandler();
                MeasurementService service = (MeasurementService) handlerController.service;
                MeasurementService.requireInitialized(service.config);
                long time = this.timestamp;
                service.config.logger.log(time, "Activity paused, time");
                CertChainVerifier trigger = handlerController.trigger;
                HandlerController secondary = (HandlerController) trigger.secondary;
                ((MeasurementService) secondary.service).clock.getClass();
                // The pause is not applied at once. A PendingPause carrying the current time and
                // the event time is stored as trigger.primary and posted to the secondary
                // controller's handler with a 2000 ms delay.
                long currentTimeMillis = System.currentTimeMillis();
                PendingPause pendingPause = new PendingPause(trigger, currentTimeMillis, time);
                trigger.primary = pendingPause;
                secondary.handler.postDelayed(pendingPause, 2000L);
                // On pause the timer owner is cancelled only when engagement is enabled, and the
                // timer's times are left as they are.
                if (service.flags.isEngagementEnabled()) {
                    ((EngagementOwner) handlerController.timer.owner).cancel();
                }
                DispatchHolder dispatch = handlerController.dispatch;
                // With the session flag off, the stored consent is set to true. The next resume
                // clears it under the same condition.
                if (!((MeasurementService) ((HandlerController) dispatch.target).service).flags.isFlagEnabled(null, FlagKeys.SESSION_KEY)) {
                    AppStateStore appState = ((MeasurementService) ((HandlerController) dispatch.target).service).appState;
                    MeasurementService.requireReady(appState);
                    appState.consent.set(true);
                }
                return;
            }
        }
    }
}
