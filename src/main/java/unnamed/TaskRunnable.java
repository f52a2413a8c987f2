package unnamed;

/**
 * The fields are untyped because the two constructors store different kinds in them; run casts
 * them back according to mode.
 */
public final class TaskRunnable implements Runnable {

    public final Object payload;
    public final Object target;
    public final Object manager;
    public final boolean directMode;
    public final int mode;

    public TaskRunnable(EventManager manager, Callback6 task, boolean mode, PayloadBase payload, int selector) {
        this.mode = selector;
        this.manager = manager;
        this.target = task;
        this.directMode = mode;
        this.payload = payload;
    }

    /**
     * Mode 0 reuses the fields: target holds the activity, payload the EPG id, manager the date,
     * and directMode the update flag.
     */
    public TaskRunnable(LifecycleActivity lifecycleActivity2, String epgId, String date, boolean update) {
        this.mode = 0;
        this.target = lifecycleActivity2;
        this.payload = epgId;
        this.manager = date;
        this.directMode = update;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 loads an EPG. Modes 1, 2 and any other value send the payload as RequestInfo,
        // PacketInfo and EventInfo respectively.
        switch (mode) {
            case 0:
                LifecycleActivity activity = (LifecycleActivity) target;
                final String epgId = (String) payload;
                final String epgDate = (String) manager;
                // The EPG request is combined with the activity's network-availability stream
                // before the subscriber receives the update flag.
                io.reactivex.internal.operators.flowable.f currentTemplate = MediaUtils.observeNetworkAvailability(activity).a(activity.asObservable());
                RequestHelper.bind(activity, ApiRequests.getEpgByContentIdAndDate(activity, epgId, epgDate), currentTemplate).d(new ResultSubscriber(activity, activity, directMode));
                break;
            case 1: {
                Callback6 callback = (Callback6) target;
                EventManager eventManager = (EventManager) manager;
                RemoteDataService remoteDataService = eventManager.service;
                // Without a service the data is dropped after a warning and nothing is kept for
                // later.
                if (remoteDataService == null) {
                    ServiceLogger serviceLogger = ((ServiceHost) eventManager.hostRef).logger;
                    ServiceHost.ensureReady(serviceLogger);
                    serviceLogger.log.warn("Discarding data. Failed to set user property");
                    return;
                }
                // When directMode is set the payload is withheld and dispatch receives null.
                eventManager.dispatch(remoteDataService, !directMode ? (RequestInfo) payload : null, callback);
                // flush follows every dispatch but is skipped on the discard path.
                eventManager.flush();
                break;
            }
            case 2: {
                Callback6 callback = (Callback6) target;
                EventManager eventManager = (EventManager) manager;
                RemoteDataService remoteDataService = eventManager.service;
                if (remoteDataService == null) {
                    ServiceLogger serviceLogger = ((ServiceHost) eventManager.hostRef).logger;
                    ServiceHost.ensureReady(serviceLogger);
                    serviceLogger.log.warn("Discarding data. Failed to send event to service");
                    return;
                }
                eventManager.dispatch(remoteDataService, !directMode ? (PacketInfo) payload : null, callback);
                eventManager.flush();
                break;
            }
            default: {
                Callback6 callback = (Callback6) target;
                EventManager eventManager = (EventManager) manager;
                RemoteDataService remoteDataService = eventManager.service;
                if (remoteDataService == null) {
                    ServiceLogger serviceLogger = ((ServiceHost) eventManager.hostRef).logger;
                    ServiceHost.ensureReady(serviceLogger);
                    serviceLogger.log.warn("Discarding data. Failed to send conditional user property to service");
                    return;
                }
                eventManager.dispatch(remoteDataService, !directMode ? (EventInfo) payload : null, callback);
                eventManager.flush();
                break;
            }
        }
    }
}
