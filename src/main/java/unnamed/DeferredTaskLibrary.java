/*
 * Two steps run on four untyped arguments, picked by a case value. Case 3 releases an audio track,
 * then tells a listener on its handler and gives back one hold on a shared executor. The default
 * case looks up a transport backend by name, sends a request through it, queues the recording of
 * the result, and reports to an error callback. The reference count under ExecutorHolder2.LOCK
 * ties all releases together.
 */
package unnamed;

/**
 * The library lambdas that R8 had merged into DeferredTask (3: media3's audio track release; the default: datatransport's upload scheduling), split out when DeferredTask was cut down to the app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class DeferredTaskLibrary {
            case 3: {

                AudioTrack audioTrack = (AudioTrack) fourthArg;
                MultiListener listener = (MultiListener) firstArg;
                Handler cb = (Handler) secondArg;
                Executor2 executor = (Executor2) thirdArg;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener is told only when there is one and the handler's looper thread
                    // is still alive, so a thread that has ended gets no post.
                    if (listener != null && cb.getLooper().getThread().isAlive()) {
                        cb.post(new SwitchRunnable3(9, listener, executor));
                    }
                    // Each release drops one hold. The one that brings the count to zero shuts the
                    // executor down and clears it: with two releases pending, the first leaves 1
                    // and the second reaches 0.
                    synchronized (ExecutorHolder2.LOCK) {
                        if (--ExecutorHolder2.refCount == 0) {
                            ExecutorHolder2.sharedExecutor.shutdown();
                            ExecutorHolder2.sharedExecutor = null;
                        }
                    }
                }
                break;
            }
            default: {

                SchedulingContext da = (SchedulingContext) fourthArg;

                SyncRequest batch = (SyncRequest) firstArg;
                String d = batch.backendName;
                ErrorCallback cb = (ErrorCallback) secondArg;
                Result rx = (Result) thirdArg;
                da.getClass();
                Logger LOGGER = SchedulingContext.LOGGER;
                try {
                    TransportBackendFactory transportBackendFactory = (TransportBackendFactory) da.clock.getBackend(d);
                    // An unregistered backend name is not an exception here. It is logged and
                    // passed to the callback as an IllegalArgumentException.
                    if (transportBackendFactory == null) {
                        String message = "Transport backend '" + d + "' is not registered";
                        LOGGER.warning(message);
                        cb.onError(new IllegalArgumentException(message));
                    } else {
                        Result result = transportBackendFactory.send(rx);
                        da.stateStore.submit(new InactiveStateTask(11, da, batch, result));
                        // onError(null) marks success. A non-null throwable, from here or the
                        // catch below, marks failure.
                        cb.onError(null);
                    }
                } catch (Exception e2) {
                    LOGGER.warning("Error scheduling event " + e2.getMessage());
                    cb.onError(e2);
                }
            }
}
