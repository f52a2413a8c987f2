/*
 * Queues work for a remote data service. The constructor stores an event manager, a callback, a
 * direct flag, a payload and a selector, and the selector picks the run branch. Every branch
 * follows the same steps: read the manager's service, and if it is null, log a warning through the
 * host's logger and drop the data. Otherwise it dispatches the payload, or null in direct mode,
 * with the callback, then flushes the manager.
 */
package unnamed;

/**
 * The library code that R8 had merged into TaskRunnable, split out so that TaskRunnable keeps the app's members
 * only. Nothing in the app calls it (the served library does this work): not built, kept as it stood
 * (fragments).
 */
final class TaskRunnableLibrary {
    /**
     * The selector is stored as mode. Outside direct mode the payload must match its branch:
     * RequestInfo for 1, PacketInfo for 2, EventInfo for any other value, or the cast throws
     * ClassCastException.
     */
    public TaskRunnable(EventManager manager, Callback6 task, boolean mode, PayloadBase payload, int selector) {
        this.mode = selector;
        this.manager = manager;
        this.target = task;
        this.directMode = mode;
        this.payload = payload;
    }

            case 1: {
                Callback6 callback = (Callback6) target;
                EventManager eventManager = (EventManager) manager;
                RemoteDataService remoteDataService = eventManager.service;
                // With no service the data is discarded, and flush is not called.
                if (remoteDataService == null) {
                    ServiceLogger serviceLogger = ((ServiceHost) eventManager.hostRef).logger;
                    ServiceHost.ensureReady(serviceLogger);
                    serviceLogger.log.warn("Discarding data. Failed to set user property");
                    return;
                }
                // When directMode is true the payload is not passed, and dispatch gets null in its
                // place.
                eventManager.dispatch(remoteDataService, !directMode ? (RequestInfo) payload : null, callback);
                // flush runs after every successful dispatch, so each queued item is pushed out
                // right away.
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
            /**
             * Any selector other than 1 or 2 lands here and is treated as a conditional user
             * property.
             */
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
