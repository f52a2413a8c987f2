/*
 * Runs one of many small measurement, networking and callback tasks chosen by an integer taskId.
 * Each constructor fixes the id and fills some of three untyped slots (firstArg, secondArg,
 * thirdArg), and the matching switch case casts them back to the types it expects, so the slot
 * contents must match the id or a ClassCastException follows. The upload case does its network
 * work and then posts the outcome through deliverResponse onto the hub's scheduler. The referrer,
 * default-parameter and app-instance-id cases log problems through the hub's logger and end early
 * rather than throwing. An id with no case of its own, such as 26, falls to the default branch,
 * which records an "_err" event.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import com.android.volley.VolleyError;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.chromium.net.CronetException;
import org.chromium.net.InlineExecutionProhibitedException;
import org.chromium.net.impl.CronetUrlRequest;
import org.chromium.net.impl.zzx;

/**
 * The library lambdas that R8 had merged into TaskRunnable4, split out when TaskRunnable4 was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class TaskRunnable4Library {
    /**
     * Task 21 (the upload case) uses the uploader in secondArg, the URL in firstArg and the
     * handler in thirdArg. appId is only checked for emptiness here; it is not stored in any slot.
     */
    public TaskRunnable4(MeasurementUploader uploader, String appId, URL url, MultiTargetHandler handler) {
        this.taskId = 21;
        this.secondArg = uploader;
        Checks.checkNotEmpty(appId);
        this.firstArg = url;
        this.thirdArg = handler;
    }
    /**
     * Task 5 sets only the id and leaves all three slots null. Case 5 casts firstArg, secondArg
     * and thirdArg, so they have to be filled before it runs.
     */
    public TaskRunnable4() {
        this.taskId = 5;
    }

    /**
     * No case matches id 26, so it takes the default branch. That branch reads the Bundle in
     * firstArg, the appId in secondArg and the engine through the handler in thirdArg.
     */
    public TaskRunnable4(MultiTargetHandler handler, String appId, Bundle params) {
        this.taskId = 26;
        this.thirdArg = handler;
        this.secondArg = appId;
        this.firstArg = params;
    }

    /**
     * Task 13 keeps the caller's thread so that case 13 can tell whether it is being run inline on
     * that same thread.
     */
    public TaskRunnable4(Runnable task, Thread callerThread) {
        this.taskId = 13;
        this.firstArg = task;
        this.secondArg = callerThread;
    }

    /**
     * Only the binder, key and name are kept; origin and timestamp are not stored. Case 20 then
     * uses the key to choose how updateTrackedName replaces the tracked name.
     */
    public TaskRunnable4(AnalyticsServiceBinder binder, String key, String name, String origin, long timestamp) {
        this.taskId = 20;
        this.thirdArg = binder;
        this.secondArg = key;
        this.firstArg = name;
    }

    /**
     * Every exit of case 21 calls this, whether the upload succeeded, failed with an IOException
     * or failed some other way. The response is handed to the hub's scheduler instead of being
     * processed on the calling thread. checkRunning runs on the scheduler before post.
     */
    public void deliverResponse(int responseCode, IOException error, byte[] body, Map headers) {
        WorkScheduler scheduler = ((MeasurementHub) ((MeasurementUploader) this.secondArg).hub).scheduler;
        MeasurementHub.checkRunning(scheduler);
        scheduler.post(new ResponseDelivery(this, responseCode, error, body, headers));
    }

                case 2: {
                    // Delivers a finished bitmap request to its listener or error listener
                    synchronized (((BitmapRequest) this.firstArg).lock) {}
                    // A response counts as a success only when its error is null. The result is
                    // then cast to a Bitmap; otherwise the error listener is failed with a null
                    // cause.
                    RequestResult response = (RequestResult) this.secondArg;
                    boolean success = (VolleyError) response.error == null;
                    BitmapRequest request = (BitmapRequest) this.firstArg;
                    if (success) {
                        Bitmap bitmap = (Bitmap) response.result;
                        ConnectionHelper listener;
                        // The listener reference is read under listenerLock, and the error
                        // listener under lock further down, so each is read while its own lock is
                        // held.
                        synchronized (request.listenerLock) {
                            listener = request.listener;
                        }
                        ((SettableResult) listener.target).set(bitmap);
                    } else {
                        MultiTypeHandler2 errorListener;
                        synchronized (request.lock) {
                            errorListener = request.errorListener;
                        }
                        ((SettableResult) errorListener.target).fail(null);
                    }
                    // An intermediate response only adds a marker and leaves the request open. A
                    // final one finishes it with "done", so more responses can follow only after
                    // an intermediate one.
                    boolean intermediate = ((RequestResult) this.secondArg).intermediate;
                    BitmapRequest finishedRequest = (BitmapRequest) this.firstArg;
                    if (intermediate) {
                        finishedRequest.addMarker("intermediate-response");
                    } else {
                        finishedRequest.finish("done");
                    }
                    // The optional callback in thirdArg runs after delivery and after the request
                    // is marked or finished. A null thirdArg just skips it.
                    Runnable callback = (Runnable) this.thirdArg;
                    if (callback != null) {
                        callback.run();
                    }
                    return;
                }
                case 5: {
                    Object result = null;
                    try {
                        // Any exception from the load is swallowed, and the callback then gets a
                        // null result instead of an error.
                        result = ((ConfigLoadTask) this.firstArg).call();
                    } catch (Exception e) {
                        // a failed load is delivered as null
                    }
                    ConfigResultCallback callback = (ConfigResultCallback) this.secondArg;
                    ((Handler) this.thirdArg).post(new DispatchTask(1, callback, result));
                    return;
                }
                case 8:
                    ActionRouter.dispatch((ActionRouter) this.firstArg, (ActionDispatcher) this.secondArg, (MultiTypeHandler2) this.thirdArg);
                    return;
                case 9: {
                    CronetUrlRequest request = (CronetUrlRequest) this.thirdArg;
                    request.F();
                    Object lock = request.r;
                    // The check on the request and the setting of p happen in one synchronized
                    // block on request.r. If K() reports true, the method returns before anything
                    // is delivered.
                    synchronized (lock) {
                        if (request.K()) {
                            return;
                        }
                        request.p = true;
                    }
                    try {
                        // The call is made outside the lock. If it throws, the exception goes to
                        // CronetUrlRequest.E instead of leaving this runnable.
                        request.v_2.D(request, (ResponseDetails) this.firstArg, (String) this.secondArg);
                    } catch (Exception e) {
                        CronetUrlRequest.E((CronetUrlRequest) this.thirdArg, e);
                    }
                    return;
                }
                case 10: {
                    // A trace section is opened before the task runs and is closed on both the
                    // normal path and the throwing path.
                    TraceHelper.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + (String) this.secondArg
                            + " running callback");
                    OutputChannelHolder sink = (OutputChannelHolder) this.firstArg;
                    Loadable task = (Loadable) this.thirdArg;
                    try {
                        HttpConnection request = sink.request;
                        int state = HttpConnection.requestState;
                        try {
                            // A Throwable from the task itself is not rethrown. The request is put
                            // into its error state with the exception wrapped as the cause.
                            task.execute();
                        } catch (Throwable e) {
                            request.enterErrorState(new zzx("Exception received from UploadDataProvider", e));
                        }
                    } catch (Throwable e) {
                        // If ending the section fails while another exception is already leaving,
                        // that second failure is added as suppressed so the first one is still the
                        // one thrown.
                        try {
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    Trace.endSection();
                    return;
                }
                case 11: {
                    HttpConnection connection = (HttpConnection) this.firstArg;
                    String location = (String) this.secondArg;
                    ResponseDetails info = (ResponseDetails) this.thirdArg;
                    // The Location value is resolved against the current URL, so a relative value
                    // like "c" read against a path ending "/a/b" becomes ".../a/c", and an
                    // absolute location replaces the URL entirely.
                    String redirectUrl = URI.create(connection.currentUrl).resolve(location).toString();
                    connection.pendingRedirectUrl = redirectUrl;
                    // Each redirect target is appended to urlChain and also stored as
                    // pendingRedirectUrl before the state changes, so both hold the new URL by the
                    // time DispatchTask 19 runs.
                    connection.urlChain.add(redirectUrl);
                    // The request moves from state 2 to state 3, and DispatchTask 19 carries the
                    // response info for the redirect.
                    connection.transitionState(2, 3, new DispatchTask(19, connection, info));
                    return;
                }
                case 12: {
                    CallbackInvoker invoker = (CallbackInvoker) this.firstArg;
                    FocusUtils info = (FocusUtils) this.secondArg;
                    CronetException error = (CronetException) this.thirdArg;
                    try {
                        ((RequestCallback) invoker.callback).onFailed((HttpConnection) invoker.request, info, error);
                    } catch (Exception e) {
                        // A failure thrown by onFailed is reported and does not stop the cleanup
                        // steps below.
                        HttpConnection.reportCallbackError((HttpConnection) invoker.request, "onFailed", e);
                    }
                    // finishCallback and the decrement of activeRequests run whether or not
                    // onFailed threw, so the engine's count of active requests still drops for a
                    // failed request.
                    invoker.finishCallback();
                    ((HttpConnection) invoker.request).engine.activeRequests.decrementAndGet();
                    return;
                }
                case 13:
                    // Refuses to run inline on the thread that submitted the task
                    if (Thread.currentThread() == (Thread) this.secondArg) {
                        // The exception is only stored in thirdArg and never thrown here. The task
                        // is simply not run, so whoever reads thirdArg afterwards sees why.
                        this.thirdArg = new InlineExecutionProhibitedException();
                    } else {
                        ((Runnable) this.firstArg).run();
                    }
                    return;
                case 14: {
                    ReferrerConnection connection = (ReferrerConnection) this.thirdArg;
                    ReferrerFetcher fetcher = connection.fetcher;
                    String packageName = connection.packageName;
                    SourceListener service = (SourceListener) this.firstArg;
                    ReferrerConnection serviceConnection = (ReferrerConnection) this.secondArg;
                    MeasurementHub hub = fetcher.hub;
                    PersistedSettings settings = hub.settings;
                    MeasurementLogger logger = hub.logger;
                    WorkScheduler scheduler = hub.scheduler;
                    MeasurementHub.checkRunning(scheduler);
                    scheduler.assertOnWorkerThread();
                    // The request Bundle carries only the package name, and it is sent as
                    // transaction code 1 to the referrer service.
                    Bundle request = new Bundle();
                    request.putString("package_name", packageName);
                    BaseBundle response;
                    try {
                        BinderProxy proxy = (ReferrerServiceProxy) service;
                        Parcel data = proxy.obtainParcel();
                        ParcelHelper.writeParcelable(data, request);
                        Parcel reply = proxy.transact(1, data);
                        response = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
                        reply.recycle();
                        // A null reply Bundle and any exception during the transaction both leave
                        // response null. Only the service unbinding at the end then runs.
                        if (response == null) {
                            MeasurementHub.checkRunning(logger);
                            logger.errorLog.log("Install Referrer Service returned a null response");
                            response = null;
                        }
                    } catch (Exception e) {
                        MeasurementHub.checkRunning(logger);
                        logger.errorLog.logWithArg(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                        response = null;
                    }
                    WorkScheduler workScheduler = hub.scheduler;
                    MeasurementHub.checkRunning(workScheduler);
                    workScheduler.assertOnWorkerThread();
                    if (response != null) {
                        // The service reports seconds; multiplying by 1000 gives milliseconds, so
                        // 5 becomes 5000. A missing key reads as 0 and only logs a warning.
                        long installTimestamp = response.getLong("install_begin_timestamp_seconds", 0L) * 1000L;
                        if (installTimestamp == 0L) {
                            MeasurementHub.checkRunning(logger);
                            logger.warnLog.log("Service response is missing Install Referrer install timestamp");
                        } else {
                            String referrer = response.getString("install_referrer");
                            // A null or empty referrer string is logged as an error. The concat
                            // below therefore always gets a non-empty string.
                            if (referrer != null && !referrer.isEmpty()) {
                                MeasurementHub.checkRunning(logger);
                                logger.debugLog.logWithArg(referrer, "InstallReferrer API result");
                                MeasurementUtils utils = hub.utils;
                                MeasurementHub.checkInitialized(utils);
                                // Prefixing "?" makes the raw referrer parse as a URI query
                                // string, so its key/value pairs can be turned into campaign
                                // parameters.
                                Bundle campaign = utils.parseCampaignParams(Uri.parse(referrer.length() != 0 ? "?".concat(referrer)
                                        : new String("?")));
                                if (campaign == null) {
                                    MeasurementHub.checkRunning(logger);
                                    logger.errorLog.log("No campaign params defined in Install Referrer result");
                                } else {
                                    String medium = campaign.getString("medium");
                                    // Only a medium that is present and is neither "(not set)" nor
                                    // "organic" (compared without case) needs a click timestamp.
                                    // Other campaigns are recorded without one.
                                    if (medium != null && !"(not set)".equalsIgnoreCase(medium)
                                            && !"organic".equalsIgnoreCase(medium)) {
                                        long clickTimestamp = 1000L * response.getLong("referrer_click_timestamp_seconds", 0L);
                                        // A paid campaign with no click timestamp is dropped. This
                                        // is the one path that unbinds and returns early instead
                                        // of reaching the unbind at the end.
                                        if (clickTimestamp == 0L) {
                                            MeasurementHub.checkRunning(logger);
                                            logger.errorLog.log("Install Referrer is missing click timestamp for ad campaign");
                                            ConnectionHelper.getInstance().unbindService(hub.context, serviceConnection);
                                            return;
                                        }
                                        campaign.putLong("click_timestamp", clickTimestamp);
                                    }
                                    MeasurementHub.checkInitialized(settings);
                                    // The install timestamp of the last campaign that was logged
                                    // is kept in settings. When the same timestamp arrives again,
                                    // the campaign is skipped, so repeated lookups do not log it
                                    // twice.
                                    if (installTimestamp == settings.referrerTimestamp.get()) {
                                        MeasurementHub.checkRunning(logger);
                                        logger.debugLog.log("Install Referrer campaign has already been logged");
                                    } else {
                                        com.google.android.gms.internal.measurement.s0.i.h.zza();
                                        // When the flag is off, the campaign is always logged.
                                        // When it is on, it is logged only if the hub is enabled;
                                        // otherwise the timestamp is not saved and a later lookup
                                        // can try again.
                                        if (!hub.config.getBoolean(null, ConfigFlags.referrerCheckFlag) || hub.isEnabled()) {
                                            MeasurementHub.checkInitialized(settings);
                                            settings.referrerTimestamp.set(installTimestamp);
                                            MeasurementHub.checkRunning(logger);
                                            logger.debugLog.logWithArg("referrer API",
                                                    "Logging Install Referrer campaign from sdk with ");
                                            // "_cis" records the source as "referrer API". Case 17
                                            // looks for that same value and renames such "_cmp"
                                            // events to "_cmpx".
                                            campaign.putString("_cis", "referrer API");
                                            EventRecorder recorder = hub.eventRecorder;
                                            MeasurementHub.checkActive(recorder);
                                            recorder.logEvent("auto", "_cmp", campaign);
                                        }
                                    }
                                }
                            } else {
                                MeasurementHub.checkRunning(logger);
                                logger.errorLog.log("No referrer defined in Install Referrer response");
                            }
                        }
                    }
                    // The service connection is released on every path that reaches here,
                    // including null or failed responses.
                    ConnectionHelper.getInstance().unbindService(hub.context, serviceConnection);
                    return;
                }
                case 15: {
                    AnalyticsServiceBinder binder = (AnalyticsServiceBinder) this.firstArg;
                    String appId = (String) this.secondArg;
                    Bundle defaults = (Bundle) this.thirdArg;
                    MeasurementDatabase database = binder.engine.getDatabase();
                    database.assertOnWorkerThread();
                    database.assertInitialized();
                    MeasurementHub hub = (MeasurementHub) database.hub;
                    Checks.checkNotEmpty(appId);
                    Checks.checkNotEmpty("dep");
                    TextUtils.isEmpty("");
                    EventParams eventParams;
                    // A null or empty defaults Bundle still produces a row, holding an empty
                    // parameter set.
                    if (defaults != null && !defaults.isEmpty()) {
                        // The loop works on a copy, so removing entries through the iterator
                        // leaves the caller's Bundle as it was.
                        Bundle bundle = new Bundle(defaults);
                        Iterator<String> iterator = bundle.keySet().iterator();
                        while (iterator.hasNext()) {
                            String name = iterator.next();
                            if (name == null) {
                                MeasurementLogger logger = hub.logger;
                                MeasurementHub.checkRunning(logger);
                                logger.errorLog.log("Param name can't be null");
                                iterator.remove();
                                continue;
                            }
                            MeasurementUtils utils = hub.utils;
                            MeasurementHub.checkInitialized(utils);
                            // Each value is normalized before it is stored back. A value that
                            // normalizes to null is logged as a warning and removed instead of
                            // being kept.
                            Object value = utils.normalizeParamValue(bundle.get(name), name);
                            if (value == null) {
                                MeasurementLogger logger = hub.logger;
                                MeasurementHub.checkRunning(logger);
                                LogChannel warnings = logger.warnLog;
                                LogFormatter formatter = hub.logFormatter;
                                MeasurementHub.checkInitialized(formatter);
                                warnings.logWithArg(formatter.formatParamName(name), "Param value can't be null");
                                iterator.remove();
                                continue;
                            }
                            MeasurementUtils paramUtils = hub.utils;
                            MeasurementHub.checkInitialized(paramUtils);
                            paramUtils.putParam(bundle, name, value);
                        }
                        eventParams = new EventParams(bundle);
                    } else {
                        eventParams = new EventParams(new Bundle());
                    }
                    BaseBundle params = eventParams.bundle;
                    ProtoSerializer serializer = database.engine.serializer;
                    MeasurementEngine.requireInitialized(serializer);
                    BundleProtoBuilder builder = com.google.android.gms.internal.measurement.l.v();
                    if (builder.needsCopy) {
                        builder.copyOnWrite();
                        builder.needsCopy = false;
                    }
                    com.google.android.gms.internal.measurement.l.D(0L,
                            (com.google.android.gms.internal.measurement.l) builder.instance);
                    // Each remaining parameter becomes one param entry with its name and value.
                    // None of the values is null, because null values were removed earlier.
                    for (String name : params.keySet()) {
                        ParamProtoBuilder param = com.google.android.gms.internal.measurement.n.x();
                        param.setName(name);
                        Object value = params.get(name);
                        Checks.checkNotNull(value);
                        serializer.setParamValue(param, value);
                        builder.addParam(param);
                    }
                    byte[] data = ((com.google.android.gms.internal.measurement.l) builder.build()).a();
                    MeasurementLogger logger = hub.logger;
                    MeasurementHub.checkRunning(logger);
                    LogChannel debug = logger.debugLog;
                    LogFormatter formatter = hub.logFormatter;
                    MeasurementHub.checkInitialized(formatter);
                    debug.logWithArgs(formatter.formatAppId(appId), data.length, "Saving default event parameters, appId, data size");
                    ContentValues values = new ContentValues();
                    values.put("app_id", appId);
                    values.put("parameters", data);
                    try {
                        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a
                        // conflicting row is replaced rather than the insert failing. A return of
                        // -1 means no row was written and is logged; an SQLiteException is logged
                        // too and does not reach the caller.
                        if (database.getWritableDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                            MeasurementHub.checkRunning(logger);
                            logger.errorLog.logWithArg(MeasurementLogger.safeAppId(appId), "Failed to insert default event parameters (got -1). appId");
                        }
                    } catch (SQLiteException e) {
                        MeasurementHub.checkRunning(logger);
                        logger.errorLog.logWithArgs(MeasurementLogger.safeAppId(appId), e, "Error storing default event parameters. appId");
                    }
                    return;
                }
                case 16: {
                    Callback6 metadata = (Callback6) this.secondArg;
                    MeasurementEngine engine = ((AnalyticsServiceBinder) this.thirdArg).engine;
                    engine.assertInitialized();
                    EventInfo conditional = (EventInfo) this.firstArg;
                    // A conditional property whose value is null is treated as a removal; any
                    // other value sets it.
                    if (conditional.property.getValue() == null) {
                        engine.removeConditionalProperty(conditional, metadata);
                    } else {
                        engine.setConditionalProperty(conditional, metadata);
                    }
                    return;
                }
                case 17: {
                    MeasurementEngine engine = ((AnalyticsServiceBinder) this.thirdArg).engine;
                    PacketInfo event = (PacketInfo) this.firstArg;
                    String name = event.name;
                    EventParams params = event.params;
                    // Campaign events that came from the referrer are re-logged under _cmpx
                    if ("_cmp".equals(name) && params != null) {
                        BaseBundle bundle = params.bundle;
                        // Only a non-empty "_cmp" bundle whose "_cis" is "referrer broadcast" or
                        // "referrer API" is renamed. The new event keeps the same params, origin
                        // and timestamp.
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                engine.getLogger().traceLog.logWithArg(event.toString(), "Event has been filtered ");
                                event = new PacketInfo("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                    engine.assertInitialized();
                    engine.processEvent(event, (Callback6) this.secondArg);
                    return;
                }
                case 18: {
                    MeasurementEngine engine = ((AnalyticsServiceBinder) this.thirdArg).engine;
                    engine.assertInitialized();
                    engine.processEventForApp((PacketInfo) this.firstArg, (String) this.secondArg);
                    return;
                }
                case 19: {
                    Callback6 metadata = (Callback6) this.secondArg;
                    MeasurementEngine engine = ((AnalyticsServiceBinder) this.thirdArg).engine;
                    engine.assertInitialized();
                    RequestInfo attribute = (RequestInfo) this.firstArg;
                    // As in case 16, a null attribute value removes the user attribute and any
                    // other value sets it.
                    if (attribute.getValue() == null) {
                        engine.removeUserAttribute(attribute, metadata);
                    } else {
                        engine.setUserAttribute(attribute, metadata);
                    }
                    return;
                }
                case 20:
                    updateTrackedName();
                    return;
                case 21: {
                    // Performs the upload and hands the result back through deliverResponse
                    MeasurementUploader uploader = (MeasurementUploader) this.secondArg;
                    WorkScheduler scheduler = ((MeasurementHub) uploader.hub).scheduler;
                    MeasurementHub.checkRunning(scheduler);
                    // The upload must not run on the scheduler's worker thread; the response is
                    // passed back to that thread through deliverResponse.
                    scheduler.assertOffWorkerThread();
                    HttpURLConnection connection = null;
                    Map<String, List<String>> headers = null;
                    // responseCode stays 0 when opening the connection or reading the code fails,
                    // so the failure is delivered with code 0 and null headers.
                    int responseCode = 0;
                    byte[] body;
                    try {
                        connection = uploader.openConnection((URL) this.firstArg);
                        responseCode = connection.getResponseCode();
                        headers = connection.getHeaderFields();
                        InputStream stream = null;
                        try {
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            stream = connection.getInputStream();
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = stream.read(buffer);
                                // Reading stops at the first read that returns 0 or less, which
                                // includes the -1 end-of-stream value.
                                if (read <= 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            body = output.toByteArray();
                        } finally {
                            // The stream is closed in finally, so it is released even when reading
                            // fails. A failure while closing reaches the catch blocks below.
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    } catch (IOException e) {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        // An IOException is delivered as data, with the exception and a null body,
                        // and is not rethrown.
                        deliverResponse(responseCode, e, null, headers);
                        return;
                    } catch (Throwable e) {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        // Any other Throwable is still delivered, with no error and no body, and
                        // is then rethrown, so the response is always delivered before the task
                        // ends.
                        deliverResponse(responseCode, null, null, headers);
                        throw e;
                    }
                    // The connection is disconnected only after the whole body has been read into
                    // memory.
                    connection.disconnect();
                    deliverResponse(responseCode, null, body, headers);
                    return;
                }
                case 22:
                    fetchAppInstanceId();
                    return;
                case 23: {
                    Callback6 metadata = (Callback6) this.firstArg;
                    ValueReceiver receiver = (ValueReceiver) this.secondArg;
                    ServiceClient client = (ServiceClient) this.thirdArg;
                    MeasurementHub hub = (MeasurementHub) client.hub;
                    String appInstanceId = null;
                    try {
                        com.google.android.gms.internal.measurement.n0.a();
                        if (hub.config.getBoolean(null, ConfigFlags.consentCheckFlag)) {
                            PersistedSettings settings = hub.settings;
                            MeasurementHub.checkInitialized(settings);
                            // When storage consent is denied, both the cached id in the event
                            // recorder and the stored id in settings are cleared before returning.
                            if (!settings.getConsentState().isAnalyticsStorageGranted()) {
                                MeasurementLogger logger = hub.logger;
                                MeasurementHub.checkRunning(logger);
                                logger.infoLog.log("Analytics storage consent denied; will not get app instance id");
                                EventRecorder recorder = hub.eventRecorder;
                                MeasurementHub.checkActive(recorder);
                                recorder.cachedAppInstanceId.set(null);
                                PersistedSettings storedSettings = hub.settings;
                                MeasurementHub.checkInitialized(storedSettings);
                                storedSettings.appInstanceId.set(null);
                                return;
                            }
                        }
                        MeasurementService service = client.service;
                        if (service == null) {
                            MeasurementLogger logger = hub.logger;
                            MeasurementHub.checkRunning(logger);
                            logger.errorLog.log("Failed to get app instance id");
                        } else {
                            appInstanceId = service.getAppInstanceId(metadata);
                            if (appInstanceId != null) {
                                EventRecorder recorder = hub.eventRecorder;
                                MeasurementHub.checkActive(recorder);
                                recorder.cachedAppInstanceId.set(appInstanceId);
                                PersistedSettings settings = hub.settings;
                                MeasurementHub.checkInitialized(settings);
                                settings.appInstanceId.set(appInstanceId);
                            }
                            // The service is marked as used only after a successful call, whether
                            // or not the id came back null.
                            client.markServiceUsed();
                        }
                    } catch (RemoteException e) {
                        MeasurementLogger logger = hub.logger;
                        MeasurementHub.checkRunning(logger);
                        logger.errorLog.logWithArg(e, "Failed to get app instance id");
                    } finally {
                        MeasurementUtils utils = hub.utils;
                        MeasurementHub.checkInitialized(utils);
                        // The finally block runs even on the consent-denied return and on
                        // RemoteException, so the receiver always gets a value. That value is null
                        // unless the service returned an id.
                        utils.deliverValue(appInstanceId, receiver);
                    }
                    return;
                }
                case 24: {
                    Callback6 metadata = (Callback6) this.firstArg;
                    ServiceClient client = (ServiceClient) this.thirdArg;
                    MeasurementService service = client.service;
                    MeasurementHub hub = (MeasurementHub) client.hub;
                    if (service == null) {
                        MeasurementLogger logger = hub.logger;
                        MeasurementHub.checkRunning(logger);
                        logger.errorLog.log("Failed to send default event parameters to service");
                    } else {
                        try {
                            // The Bundle in secondArg is sent to the service as it is. A missing
                            // service and a RemoteException both only log the same error.
                            service.setDefaultEventParameters((Bundle) this.secondArg, metadata);
                        } catch (RemoteException e) {
                            MeasurementLogger logger = hub.logger;
                            MeasurementHub.checkRunning(logger);
                            logger.errorLog.logWithArg(e, "Failed to send default event parameters to service");
                        }
                    }
                    return;
                }
                case 25: {
                    JobHelper helper = (JobHelper) this.firstArg;
                    MeasurementLogger logger = (MeasurementLogger) this.secondArg;
                    JobParameters params = (JobParameters) this.thirdArg;
                    logger.debugLog.log("AppMeasurementJobService processed last upload request.");
                    ((JobFinisher) (Service) helper.service).finishJob(params);
                    return;
                }
                default: {
                    MeasurementEngine engine = (MeasurementEngine) ((MultiTargetHandler) this.thirdArg).engine;
                    MeasurementUtils utils = engine.hub.utils;
                    MeasurementHub.checkInitialized(utils);
                    String appId = (String) this.secondArg;
                    Bundle params = (Bundle) this.firstArg;
                    // The "_err" event uses origin "auto" and the current wall-clock time, and it
                    // is processed for the appId in secondArg.
                    engine.processEventForApp(utils.createEvent(appId, "_err", params, "auto", System.currentTimeMillis(), false),
                            (String) this.secondArg);
                    return;
                }

    private void updateTrackedName() {
        String key = (String) this.secondArg;
        AnalyticsServiceBinder binder = (AnalyticsServiceBinder) this.thirdArg;
        // With a null key, the name is set only when nothing is tracked yet or the same name is
        // already tracked, so a different tracked name is never replaced. For example, "A" tracked
        // and "B" arriving leaves "A".
        if (key == null) {
            NameTracker tracker = binder.engine.hub.nameTracker;
            MeasurementHub.checkActive(tracker);
            String name = (String) this.firstArg;
            tracker.assertActive();
            synchronized (tracker) {
                String current = tracker.trackedName;
                if (current == null || current.equals(name)) {
                    tracker.trackedName = name;
                }
            }
            return;
        }
        NameTracker tracker = binder.engine.hub.nameTracker;
        MeasurementHub.checkActive(tracker);
        String name = (String) this.firstArg;
        tracker.assertActive();
        // With a key present, the tracked name is always replaced, whatever was stored before.
        synchronized (tracker) {
            String current = tracker.trackedName;
            if (current != null) {
                current.equals(name);
            }
            tracker.trackedName = name;
        }
    }

    private void fetchAppInstanceId() {
        AtomicReference reference = (AtomicReference) this.firstArg;
        // The whole lookup runs while holding the reference's monitor, which notify in the finally
        // block requires; calling notify without it would throw IllegalMonitorStateException.
        synchronized (reference) {
            try {
                com.google.android.gms.internal.measurement.n0.a();
                ServiceClient client = (ServiceClient) this.thirdArg;
                MeasurementHub hub = (MeasurementHub) client.hub;
                if (hub.config.getBoolean(null, ConfigFlags.consentCheckFlag)) {
                    PersistedSettings settings = hub.settings;
                    MeasurementHub.checkInitialized(settings);
                    if (!settings.getConsentState().isAnalyticsStorageGranted()) {
                        MeasurementLogger logger = hub.logger;
                        MeasurementHub.checkRunning(logger);
                        logger.infoLog.log("Analytics storage consent denied; will not get app instance id");
                        EventRecorder recorder = hub.eventRecorder;
                        MeasurementHub.checkActive(recorder);
                        recorder.cachedAppInstanceId.set(null);
                        PersistedSettings storedSettings = hub.settings;
                        MeasurementHub.checkInitialized(storedSettings);
                        storedSettings.appInstanceId.set(null);
                        // On consent denial the cached and stored ids are cleared and the waiter
                        // receives null.
                        reference.set(null);
                        return;
                    }
                }
                MeasurementService service = client.service;
                if (service == null) {
                    MeasurementLogger logger = hub.logger;
                    MeasurementHub.checkRunning(logger);
                    logger.errorLog.log("Failed to get app instance id");
                    // A missing service returns without setting the reference, so the waiter wakes
                    // to whatever value the reference already held.
                    return;
                }
                Callback6 metadata = (Callback6) this.secondArg;
                // The service result, which may be null, is stored in the reference first and then
                // read back to decide whether to cache and persist it.
                reference.set(service.getAppInstanceId(metadata));
                String appInstanceId = (String) reference.get();
                if (appInstanceId != null) {
                    EventRecorder recorder = hub.eventRecorder;
                    MeasurementHub.checkActive(recorder);
                    recorder.cachedAppInstanceId.set(appInstanceId);
                    PersistedSettings settings = hub.settings;
                    MeasurementHub.checkInitialized(settings);
                    settings.appInstanceId.set(appInstanceId);
                }
                client.markServiceUsed();
            } catch (RemoteException e) {
                MeasurementLogger logger = ((MeasurementHub) ((ServiceClient) this.thirdArg).hub).logger;
                MeasurementHub.checkRunning(logger);
                logger.errorLog.logWithArg(e, "Failed to get app instance id");
            } finally {
                // wakes the thread waiting for the id
                reference.notify();
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this unchecked cast lets any throwable, checked or not,
        // propagate without a throws clause. The declared RuntimeException return type lets a
        // caller put throw in front of the call.
        throw (T) thrown;
    }
}
