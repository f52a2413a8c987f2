/*
 * Acts as a tagged runnable: each constructor stores a tag and a target object, and the switch in
 * run picks one small job by tag, casting target to the type that job expects. The constructor's
 * tag and target must therefore agree, or the cast in the chosen case fails. The jobs are
 * unrelated: showing the soft keyboard or toolbar overflow menu, draining task queues, logging
 * Cronet traffic metrics for a finished fallback connection, a reflective method lookup released
 * through a latch, app set ID expiry, a background event for analytics, and the ordered setup of
 * upload components.
 */
package unnamed;

import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Trace;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.internal.pal.zzda;
import com.google.android.gms.internal.play_billing.zzie;
import java.io.UnsupportedEncodingException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import org.chromium.base.TraceEvent;
import org.chromium.base.task.TaskRunnerImpl;
import org.chromium.net.impl.CronetLogger$CronetSource;
import org.chromium.net.impl.CronetLogger$CronetTrafficInfo$RequestFailureReason;
import org.chromium.net.impl.CronetLogger$CronetTrafficInfo$RequestTerminalState;
import org.chromium.net.impl.ImplVersion;
import org.chromium.net.impl.VersionSafeCallbacks$UrlRequestStatusListener;

/**
 * The library lambdas that R8 had merged into TaggedRunnable, split out when TaggedRunnable was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TaggedRunnableLibrary {
   /**
    * Tag 28 makes run perform the upload components' setup on this uploader (case 28); the marker
    * argument is not stored.
    */
   public TaggedRunnable(final Uploader target, final InitMarker marker) {
      this.tag = 28;
      this.target = target;
   }
   /**
    * Stores the pending task as the target under tag 12; the owner argument is not stored.
    */
   public TaggedRunnable(final TaskOwner owner, final PendingTask target) {
      this.tag = 12;
      this.target = target;
   }

   /**
    * Tag 22 makes run start the wrapper's loader, cast to Uploader.
    */
   public TaggedRunnable(final LoaderWrapper target, final boolean b) {
      this.tag = 22;
      this.target = target;
   }

   /**
    * Used by tag 24; calls handleCancel while holding the holder's lock, so the call cannot
    * interleave with other code synchronised on that same lock.
    */
   private void drainPending() {
      synchronized(((ListenerHolder)this.target).lock) {
         ((CancelHandler)((ListenerHolder)this.target).listener).handleCancel();
      }
   }

   /**
    * Used by tag 25; runs at most one queued task per call. The poll happens under runner.m, but
    * the task runs after the lock is released, so a long task does not block code that enqueues
    * under that lock.
    */
   private void runNextTask() {
      TaskRunnerImpl runner = (TaskRunnerImpl)this.target;

      try (TraceEvent event = TraceEvent.n(runner.i)) {
         Runnable task;
         synchronized(runner.m) {
            ArrayDeque queue = runner.o;
            // A null queue makes this call do nothing; the try-with-resources still closes the
            // trace event.
            if (queue == null) {
               return;
            }

            task = (Runnable)queue.poll();
         }

         task.run();
      }
   }

         case 0: {
            SearchView$SearchAutoComplete searchText = (SearchView$SearchAutoComplete)this.target;
            // The keyboard is shown only while the search text's m flag is true, and the flag is
            // cleared afterwards, so a repeated post of this runnable does nothing.
            if (searchText.m) {
               InputMethodManager imm = (InputMethodManager)searchText.getContext().getSystemService("input_method");
               imm.showSoftInput(searchText, 0);
               searchText.m = false;
            }

            return;
         }
         case 1:
            ((StaggeredGridLayoutManager)this.target).v0();
            return;
         case 4: {
            ActionMenuView menuView = ((Toolbar)this.target).h;
            // Either the toolbar's menu view or its presenter may be null; in both cases no
            // overflow menu is shown.
            if (menuView != null) {
               OverflowMenuPresenter presenter = menuView.A;
               if (presenter != null) {
                  presenter.showOverflowMenu();
               }
            }

            return;
         }
         case 6:
            ((ScrollHolder)this.target).scrollTo(0);
            return;
         case 7:
            ((ViewPager)this.target).setScrollState(0);
            return;
         case 9:
            ((SyncHolder)this.target).flush();
            return;
         case 10: {
            RemoteClient client = ((SyncHolder)((SignOutTask)this.target).holder).client;
            // The disconnect reason is the client's class name followed by the fixed sign-out
            // text.
            client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
            return;
         }
         case 11:
            ((EventSink)this.target).dispatcher.post(new StatusEvent(4));
            return;
         case 12:
            throw null;
         case 13:
            ((com.google.android.gms.internal.pal.z)this.target).c();
            return;
         case 14: {
            // The timer's timeout is set to 0 and the timeout result is scheduled with the
            // async-timeout reason. The request is then completed with that same result object.
            RequestState state = (RequestState)this.target;
            TimeoutTimer timer = state.timer;
            timer.setTimeout(0);
            zzie reason = zzie.EXECUTE_ASYNC_TIMEOUT;
            CallResult result = CallResults.timeout;
            timer.schedule(result, reason);
            state.complete(result);
            return;
         }
         case 15:
            TraceUtil.log("CronetUrlRequest#getStatus running callback");

            /**
             * Trace.endSection sits in finally, so the section is ended even if the status
             * listener throws.
             */
            try {
               ((VersionSafeCallbacks$UrlRequestStatusListener)this.target).D(-1);
            } finally {
               Trace.endSection();
            }

            return;
         case 16:
            /**
             * Double-checked setup: the unlocked null check skips the lock once enabled is set,
             * and the second check under the lock stops two threads from both computing it. A flag
             * read that throws IllegalStateException counts as disabled, and a logger creation
             * that throws leaves enabled false. Opening ready releases threads waiting on that
             * condition variable, whatever the outcome.
             */
            if (((BridgeState)this.target).enabled == null) {
               ConditionVariable ready = BridgeState.ready;
               synchronized(ready) {
                  if (((BridgeState)this.target).enabled == null) {
                     boolean flagEnabled;
                     try {
                        flagEnabled = (Boolean)Flags.bridgeEnabled.read();
                     } catch (IllegalStateException e) {
                        flagEnabled = false;
                     }

                     boolean enabled = false;
                     if (flagEnabled) {
                        try {
                           BridgeState.logger = BridgeLoggers.create(((BridgeState)this.target).config.context);
                           enabled = true;
                        } catch (Throwable e) {
                        }
                     }

                     ((BridgeState)this.target).enabled = enabled;
                     BridgeState.ready.open();
                  }
               }
            }

            return;
         case 17:
            ((OutputChannelHolder)this.target).count++;
            return;
         case 18:
            TraceUtil.log("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");

            try {
               ((TaskRunnable4)this.target).run();
            } finally {
               Trace.endSection();
            }

            return;
         case 19:
            ((ReadyTask)this.target).run();
            return;
         case 20: {
            // Builds one traffic record for a finished fallback connection and passes it to
            // assertions.record under the request id. Any RuntimeException, including the state
            // check below, is only logged, so metrics never break the caller.
            HttpConnection connection = (HttpConnection)((ProfileImageCallback)this.target).connection;

            try {
               Assertions assertions = connection.assertions;
               long requestId = connection.requestId;
               ResponseInfo response = connection.response;
               Map headers;
               String statusText;
               boolean fromCache;
               int statusCode;
               if (response != null) {
                  headers = response.headers();
                  ResponseInfo current = connection.response;
                  statusText = current.statusText;
                  statusCode = current.statusCode;
                  fromCache = current.fromCache;
               } else {
                  headers = Collections.EMPTY_MAP;
                  statusText = "";
                  fromCache = false;
                  statusCode = 0;
               }

               long requestHeaderSize;
               long requestBodySize;
               if (fromCache) {
                  requestHeaderSize = 0L;
                  requestBodySize = 0L;
               } else {
                  Iterator iterator = connection.requestHeaders.entrySet().iterator();
                  requestHeaderSize = 0L;
                  while (iterator.hasNext()) {
                     Map.Entry entry = (Map.Entry)iterator.next();
                     String key = (String)entry.getKey();
                     if (key != null) {
                        requestHeaderSize += (long)key.length();
                     }

                     String value = (String)entry.getValue();
                     if (value != null) {
                        requestHeaderSize += (long)value.length();
                     }
                  }

                  requestBodySize = -1L;
               }

               long responseHeaderSize;
               long responseBodySize;
               if (fromCache) {
                  responseHeaderSize = 0L;
                  responseBodySize = 0L;
               } else {
                  long headerSize;
                  if (headers == null) {
                     headerSize = 0L;
                  } else {
                     // Each key adds its length, and each non-null value in its list adds its own
                     // length. Example: Content-Length with ["42"] gives 14 + 2 = 16.
                     Iterator iterator = headers.entrySet().iterator();
                     headerSize = 0L;
                     while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        String key = (String)entry.getKey();
                        if (key != null) {
                           headerSize += (long)key.length();
                        }

                        if (entry.getValue() == null) {
                           continue;
                        }

                        for (String value : (List<String>)entry.getValue()) {
                           if (value != null) {
                              headerSize += (long)value.length();
                           }
                        }
                     }
                  }

                  // The body size comes from the first Content-Length value. An unparsable value
                  // gives 0, and no such header gives -1.
                  if (headers.containsKey("Content-Length")) {
                     String contentLength = (String)((List)headers.get("Content-Length")).get(0);
                     long parsedLength;
                     try {
                        parsedLength = Long.parseLong(contentLength);
                     } catch (NumberFormatException e) {
                        parsedLength = 0L;
                     }

                     responseHeaderSize = headerSize;
                     responseBodySize = parsedLength;
                  } else {
                     responseHeaderSize = headerSize;
                     responseBodySize = -1L;
                  }
               }

               Duration duration = ElapsedClock.now();
               int currentState = connection.state.get();
               CronetLogger$CronetTrafficInfo$RequestTerminalState terminalState;
               // State 6 maps to ERROR, 7 to SUCCEEDED and 8 to CANCELLED. Any other state throws,
               // and the catch below logs it, so no record is sent.
               if (currentState != 6) {
                  if (currentState != 7) {
                     if (currentState != 8) {
                        throw new IllegalStateException("Internal Cronet error: attempted to report metrics but current state ("
                                + currentState + ") is not a done state!");
                     }

                     terminalState = CronetLogger$CronetTrafficInfo$RequestTerminalState.CANCELLED;
                  } else {
                     terminalState = CronetLogger$CronetTrafficInfo$RequestTerminalState.SUCCEEDED;
                  }
               } else {
                  terminalState = CronetLogger$CronetTrafficInfo$RequestTerminalState.ERROR;
               }

               OutputChannelHolder holder;
               // When the connection has no holder, 0 is reported in place of the holder's count.
               assertions.record(requestId, new TrafficInfo(requestHeaderSize, requestBodySize, responseHeaderSize, responseBodySize,
                       statusCode, duration, statusText, false, false, terminalState, connection.bytesSent, connection.bytesReceived,
                       (holder = connection.holder) != null ? holder.count : 0, connection.protocol, android.os.Process.myUid(), 0, 0, 0,
                       CronetLogger$CronetTrafficInfo$RequestFailureReason.UNKNOWN, false,
                       ImplVersion.getCronetVersion(), CronetLogger$CronetSource.CRONET_SOURCE_FALLBACK,
                       -1L, -1L, -1L, -1L, -1L, null));
            } catch (RuntimeException e) {
               Log.i(LogTags.tag("k13"), "Error while trying to log CronetTrafficInfo: ", e);
            }

            return;
         }
         case 21: {
            QueueRunner runner = (QueueRunner)this.target;
            ArrayDeque queue = runner.queue;
            Runnable task;
            // running is set under the queue lock whenever a task is taken, so a second call made
            // while draining returns at once and tasks never run concurrently.
            synchronized(queue) {
               if (runner.running) {
                  return;
               }

               task = (Runnable)queue.pollFirst();
               runner.running = task != null;
            }

            while (task != null) {
               try {
                  task.run();
               } catch (Throwable e) {
                  // Hand the remaining tasks back to the executor before propagating.
                  synchronized(runner.queue) {
                     // Clearing running first lets the resubmitted drainTask, or a later call,
                     // take over the queue. A rejected submit is swallowed, so the task's own
                     // exception is what propagates.
                     runner.running = false;
                     try {
                        runner.executor.execute(runner.drainTask);
                     } catch (RejectedExecutionException rejected) {
                     }
                  }

                  throw e;
               }

               // running turns false only when the queue is empty, so the next call starts a fresh
               // drain.
               synchronized(queue) {
                  task = (Runnable)queue.pollFirst();
                  runner.running = task != null;
               }
            }

            return;
         }
         case 22:
            ((Uploader)((LoaderWrapper)this.target).loader).start();
            return;
         case 23: {
            // Decodes the stored class and method names with the config's key, loads the class
            // through the config's class loader and looks up the method with the stored parameter
            // types. The result goes into state.method.
            LoaderState state = (LoaderState)this.target;

            try {
               LoaderConfig config = state.config;
               ClassLoader classLoader = config.classLoader;
               byte[] key = config.key;
               String className = state.className;
               // getClass on a null decoder throws NullPointerException, which the catch below
               // treats as a failed lookup.
               config.decoder.getClass();
               byte[] classNameBytes = ByteDecoder.decode(key, className);
               Class loadedClass = classLoader.loadClass(new String(classNameBytes, "UTF-8"));
               if (loadedClass != null) {
                  LoaderConfig methodConfig = state.config;
                  byte[] methodKey = methodConfig.key;
                  String methodName = state.methodName;
                  methodConfig.decoder.getClass();
                  byte[] methodNameBytes = ByteDecoder.decode(methodKey, methodName);
                  state.method = loadedClass.getMethod(new String(methodNameBytes, "UTF-8"), state.parameterTypes);
               }
            } catch (zzda | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException e) {
               // Lookup failures leave the method unset.
            } catch (NullPointerException e) {
               // Lookup failures leave the method unset.
            } finally {
               // The latch is counted down in finally, so waiters are released whether or not the
               // method was found.
               state.latch.countDown();
            }

            return;
         }
         case 24:
            this.drainPending();
            return;
         case 25:
            this.runNextTask();
            return;
         case 26: {
            Context context = ((com.google.android.gms.internal.appset.b)this.target).a;
            // -1 means no last-used time is stored. In that case the expiry stays -1 and nothing
            // is cleared.
            long lastUsedTime = com.google.android.gms.internal.appset.b.a(context).getLong("app_set_id_last_used_time", -1L);
            long expiryTime;
            // The ID expires 390 days after it was last used.
            if (lastUsedTime != -1L) {
               expiryTime = lastUsedTime + 33696000000L;
            } else {
               expiryTime = -1L;
            }

            // Example: a last use at 1,000 ms gives an expiry of 33,696,001,000 ms, and only a
            // current time past that clears the data.
            if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
               // The ID and its last-used time are removed by separate commits, and each failed
               // commit is logged with the package name.
               if (!com.google.android.gms.internal.appset.b.a(context).edit().remove("app_set_id").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  Log.e("AppSet",
                          packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName)
                          : new String("Failed to clear app set ID generated for App "));
               }

               if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  Log.e("AppSet",
                          packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName)
                          : new String("Failed to clear app set ID last used time for App "));
               }
            }

            return;
         }
         case 27: {
            // Handles the app going to the background: it resets the controller, logs a message
            // and sets the background flag if MARK_BACKGROUNDED is enabled. It finishes by logging
            // an "_ab" event with source "auto" at startTime.
            ScheduledTask task = (ScheduledTask)this.target;
            CertChainVerifier verifier = task.verifier;
            long startTime = task.startTime;
            long endTime = task.endTime;
            ((HandlerController)verifier.secondary).reset();
            HandlerController controller = (HandlerController)verifier.secondary;
            ScreenEngagementTracker timer = controller.timer;
            AppRuntime host = (AppRuntime)controller.host;
            FileLogger logger = host.logger;
            AppRuntime.requireInitialized(logger);
            logger.infoLog.logMessage("Application going to the background");
            if (host.config.isEnabled((String)null, Options.MARK_BACKGROUNDED)) {
               ConfigHolder config2 = host.config2;
               AppRuntime.requireInitialized2(config2);
               config2.backgroundFlag.set(true);
            }

            Bundle bundle = new Bundle();
            // Outside the service process, the engagement task is cancelled. With
            // REPORT_ENGAGEMENT on, "_et" gets the time since lastTime and lastTime moves to
            // endTime. Example: lastTime 5,000 and endTime 12,000 give _et = 7,000.
            if (!host.config.isServiceProcess()) {
               ((EngagementTask)timer.task).cancel();
               boolean reported = true;
               if (host.config.isEnabled((String)null, Options.REPORT_ENGAGEMENT)) {
                  long lastTime = timer.lastTime;
                  timer.lastTime = endTime;
                  bundle.putLong("_et", endTime - lastTime);
                  ScreenInfo analytics = host.analytics;
                  AppRuntime.requireInitialized3(analytics);
                  ScreenInfo.addScreenParams(analytics.getCurrentScreen(true), bundle, true);
               } else {
                  reported = false;
               }

               // reported is false when engagement reporting is off, so the time is recorded
               // without the bundle values.
               timer.record(endTime, false, reported);
            }

            EventRecorder eventLogger = host.eventLogger;
            AppRuntime.requireInitialized3(eventLogger);
            eventLogger.logEvent(startTime, bundle, "auto", "_ab");
            return;
         }
         case 28: {
            // Must run on the worker thread, as checkOnWorker requires. The store, scheduler,
            // validator, queue and session are built in that order, and each one is initialized
            // before it is assigned. The host config takes the uploader's config source after the
            // store is in place.
            Uploader uploader = (Uploader)this.target;
            AppRuntime host = uploader.host;
            WorkerThread worker = host.worker;
            AppRuntime.requireInitialized(worker);
            worker.checkOnWorker();
            UploadStore store = new UploadStore(uploader);
            store.initialize();
            uploader.store = store;
            host.config.configSource = uploader.configSource;
            UploadScheduler scheduler = new UploadScheduler(uploader);
            scheduler.initialize();
            uploader.scheduler = scheduler;
            UploadValidator validator = new UploadValidator(uploader);
            validator.initialize();
            uploader.validator = validator;
            UploadQueue queue = new UploadQueue(uploader, 1);
            queue.initialize();
            uploader.queue = queue;
            UploadSession session = new UploadSession(uploader);
            session.initialize();
            uploader.session = session;
            uploader.loaderWrapper = new LoaderWrapper(uploader);
            // A mismatch between registered and expected component counts is only logged; setup
            // continues and the uploader is still marked initialized.
            if (uploader.registeredCount != uploader.expectedCount) {
               FileLogger logger = host.logger;
               AppRuntime.requireInitialized(logger);
               logger.errorLog.logWithArgs(uploader.registeredCount, uploader.expectedCount, "Not all upload components initialized");
            }

            uploader.initialized = true;
            WorkerThread worker2 = host.worker;
            ConfigHolder config2 = host.config2;
            AppRuntime.requireInitialized(worker2);
            worker2.checkOnWorker();
            uploader.getStorage().prepare();
            AppRuntime.requireInitialized2(config2);
            LongPref firstOpenTime = config2.firstOpenTime;
            // A stored first-open time of 0 means unset, so the current time is written only once,
            // and later starts keep the first value.
            if (firstOpenTime.get() == 0L) {
               host.clock.getClass();
               firstOpenTime.set(System.currentTimeMillis());
            }

            // initialized is already true and storage is prepared before the uploader is started.
            uploader.start();
            return;
         }
         default: {
            // skipNext absorbs exactly one run: the flag is cleared and execute is skipped, so the
            // following run executes the task.
            DeferredTask task = (DeferredTask)this.target;
            if (task.skipNext) {
               task.skipNext = false;
            } else {
               task.execute();
            }

            return;
         }
}
