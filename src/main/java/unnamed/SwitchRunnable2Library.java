/*
 * A runnable that picks its work by the type code and casts the shared target field to whatever
 * that branch expects, so a code paired with a target of another type fails with
 * ClassCastException. The branches load emoji font metadata, count down a pending counter and
 * finish it, unregister or react to a noisy-audio receiver, deliver a player message on another
 * thread, recreate an activity (through reflection below SDK 28) and run a pending task once. Type
 * and target are set together at construction and never change.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Trace;
import androidx.media3.exoplayer.ExoPlaybackException;
import java.nio.MappedByteBuffer;

/**
 * The library lambdas that R8 had merged into SwitchRunnable2, split out when SwitchRunnable2 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class SwitchRunnable2Library {
    /**
     * Kind 17 sends run() to the branch that dispatches this message's payload; the loop argument
     * is not kept.
     */
    public SwitchRunnable2(PlayerLoop loop, PlayerInternal message) {
        this.type = 17;
        this.target = message;
    }

    /**
     * Gives up at once when no listener is set. The listener is read again under the lock after
     * loading, because it may have been cleared meanwhile. Both success and failure end in
     * cleanup().
     */
    private void loadEmojiMetadata() {
        EmojiCompatConfig emojiCompatConfig = (EmojiCompatConfig) this.target;
        synchronized (emojiCompatConfig.lock) {
            if (emojiCompatConfig.listener == null) {
                return;
            }
        }
        try {
            FontRequestFile fontFile = emojiCompatConfig.fetchFonts();
            int code = fontFile.code;
            if (code == 2) {
                synchronized (emojiCompatConfig.lock) {
                }
            }
            // Any code other than 0, for example 1, throws "fetchFonts result is not OK. (1)",
            // which the outer catch hands to onFailure.
            if (code != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + code + ")");
            }
            MessageText messageText;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Typeface typeface = TypefaceBuilder.INSTANCE.buildTypeface(emojiCompatConfig.context, new FontRequestFile[]{fontFile}, 0);
                MappedByteBuffer byteBuffer = FontFiles.mapFile(fontFile.path, emojiCompatConfig.context);
                // Both the typeface and the mapped file are needed to build the metadata, so a
                // null from either is treated as an open failure.
                if (byteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                // Each trace section is closed in a finally, so begin and end stay paired even
                // when parsing throws.
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    messageText = new MessageText(typeface, CalendarSystem.parseMetadata(byteBuffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (emojiCompatConfig.lock) {
                MetadataLoadCallback callback = emojiCompatConfig.listener;
                if (callback != null) {
                    callback.onSuccess(messageText);
                }
            }
            emojiCompatConfig.cleanup();
        } catch (Throwable throwable) {
            synchronized (emojiCompatConfig.lock) {
                MetadataLoadCallback callback = emojiCompatConfig.listener;
                if (callback != null) {
                    callback.onFailure(throwable);
                }
            }
            emojiCompatConfig.cleanup();
        }
    }

            /**
             * The decrement only counts while the counter is not done. Pending 1 becomes 0 and
             * calls finish(); pending 0 becomes -1 and records an IllegalStateException instead.
             * The nested lock on the same object is reentrant, so it cannot deadlock.
             */
            case 4: {
                PendingCounter counter = (PendingCounter) this.target;
                synchronized (counter.lock) {
                    if (!counter.done) {
                        long pending = counter.pending - 1L;
                        counter.pending = pending;
                        if (pending <= 0L) {
                            if (pending < 0L) {
                                IllegalStateException exception = new IllegalStateException();
                                synchronized (counter.lock) {
                                    counter.error = exception;
                                }
                            } else {
                                counter.finish();
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                NoisyAudioManager manager = (NoisyAudioManager) this.target;
                ((Context) manager.context).unregisterReceiver((NoisyAudioReceiver) manager.receiver);
                return;
            }
            case 6: {
                // The player is only changed while the manager still reports the receiver as
                // registered; play-when-ready is set to false.
                NoisyAudioReceiver receiver = (NoisyAudioReceiver) this.target;
                if (receiver.manager.registered) {
                    receiver.listener.player.applyPlayWhenReady(3, false);
                }
                return;
            }
            case 7:
                ((ContentPanel) ((ShowPanelTask) this.target).panel).overlayView.setVisibility(0);
                return;
            case 8:
                ((androidx.activity.a) this.target).invalidateOptionsMenu();
                return;
            case 10:
                SerialQueue.drain((SerialQueue) this.target);
                return;
            case 11: {
                // The event goes out before the listeners are released, so they still receive it.
                AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) this.target;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, new EventInvoker(21));
                dispatcher.listeners.release();
                return;
            }
            case 13: {
                // The done flag makes delivery happen at most once, and the callback leaves its
                // owner's pending set at the same time.
                PendingCallback callback = (PendingCallback) this.target;
                if (!callback.done) {
                    CompletionListener listener = callback.listener;
                    if (listener != null) {
                        listener.onComplete(callback.result);
                    }
                    callback.owner.pending.remove(callback);
                    callback.done = true;
                }
                return;
            }
            case 14:
                ((ResultSink) this.target).deliver(null);
                return;
            case 16: {
                PlayerCore player = (PlayerCore) this.target;
                AudioSessionHolder session = player.audioSession;
                Context context = player.context;
                // A new session id is generated, stored on the session and then posted with it to
                // the session's handler.
                Integer sessionId = (Integer) (session.audioSessionId = AudioState.getAudioManager(context).generateAudioSessionId());
                ((EventHandler) session.handler).post(new SwitchTask(7, session, sessionId));
                return;
            }
            case 17: {
                PlayerInternal message = (PlayerInternal) this.target;
                try {
                    // The empty block takes and releases the message's monitor, which orders this
                    // thread after earlier writes made under that lock.
                    synchronized (message) {
                    }
                    try {
                        message.messageQueue.dispatch(message.messageType, message.payload);
                    } finally {
                        // notifyIdle(true) runs even when dispatch throws, and the
                        // ExoPlaybackException is then logged and rethrown wrapped.
                        message.notifyIdle(true);
                    }
                } catch (ExoPlaybackException exception) {
                    AudioState.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    MultiTypeHandler.wrapInRuntimeException(exception);
                }
                return;
            }
            case 18:
                this.loadEmojiMetadata();
                return;
            case 21:
                ((DeferredCall) this.target).out();
                return;
            case 0: {
                // A finishing activity is left alone. From SDK 28 it is simply recreated.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler mainHandler = RecreateHelper.mainHandler;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Relaunch through the activity thread when possible; any failure falls back to recreate()
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (RecreateHelper.stopMethodThreeParams != null || RecreateHelper.stopMethodTwoParams != null)) {
                            try {
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        // The callbacks are registered and this task is posted
                                        // before the relaunch, so both exist when the activity is
                                        // rebuilt.
                                        mainHandler.post(new IndexedRunnable(2, callbacks, token));
                                        try {
                                            if (sdk == 26 || sdk == 27) {
                                                // Only 26 and 27 call the relaunch method; lower
                                                // levels still recreate, now with the callbacks in
                                                // place.
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE,
                                                        null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // This follow-up task is posted in the finally, so it
                                            // also runs when invoke throws. That throwable then
                                            // reaches the catch, and the plain recreate below
                                            // runs.
                                            mainHandler.post(new IndexedRunnable(3, application, callbacks));
                                        }
                                        // The return skips the fallback. A null token or null
                                        // activity thread falls through to the plain recreate.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // handled by the plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 9: {
                final TaskRunnable taskRunnable = (TaskRunnable) this.target;
                // The task runs once and the field is then cleared. If run() throws, the field
                // stays set.
                final Runnable pendingTask = taskRunnable.pendingTask;
                if (pendingTask != null) {
                    pendingTask.run();
                    taskRunnable.pendingTask = null;
                }
                return;
            }
}
