/*
 * Runs offline DRM license work on its own handler thread while the calling thread waits for each
 * step. Every operation posts a runnable to handler and blocks on a ByteCallback for its result.
 * acquireSession obtains a session, then a second runnable hands back any error.
 * performLicenseAction and getLicenseDurationRemainingSec then fetch a key set id or a duration
 * pair, with releaseSession in a finally block. conditionVariable is shared by all calls, so the
 * public entry points synchronize on the instance.
 */
package unnamed;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

public final class OfflineLicenseHelper {
    /**
     * Format carrying an empty DrmInitData, for calls where only a key set id matters; its
     * non-null init data passes the null check in acquireSession.
     */
    public static final DecoderFactory DEFAULT_DRM_PARAMS;
    public final DownloadRecord drmSessionManager;
    public final ListenerDispatcher eventListener;
    public final HandlerThread handlerThread;
    public final Handler handler;
    public final ConditionVariable conditionVariable = new ConditionVariable();

    static {
        DecoderConfig mediaFormatBuilder = new DecoderConfig();
        mediaFormatBuilder.drmInitData = new DrmInitData();
        DEFAULT_DRM_PARAMS = new DecoderFactory(mediaFormatBuilder);
    }

    public OfflineLicenseHelper(DownloadRecord drmSessionManager, ListenerDispatcher eventListener) {
        this.drmSessionManager = drmSessionManager;
        this.eventListener = eventListener;
        HandlerThread handlerThread = new HandlerThread("ExoPlayer:OfflineLicenseHelper");
        this.handlerThread = handlerThread;
        // getLooper returns null for a HandlerThread that has not started, so start must come
        // first.
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        // Registers a listener bound to this helper with the event dispatcher, through a handler
        // on the helper's own looper, so its events arrive on the same thread as the session work.
        NodeHelper licenseListener = new NodeHelper(this, 29);
        Handler handler = new Handler(handlerThread.getLooper());
        CopyOnWriteArrayList listeners = eventListener.listeners;
        ListenerEntry entry = new ListenerEntry();
        entry.handler = handler;
        entry.listener = licenseListener;
        listeners.add(entry);
    }

    /**
     * Builds a session manager for DrmScheme.uuid that fetches licenses through a CallbackHolder
     * over defaultLicenseUrl and the given data source factory. It uses an empty key request
     * parameter map, an empty int array and RetryPolicy(20).
     */
    public static OfflineLicenseHelper create(String defaultLicenseUrl, AdapterSpec httpDataSourceFactory, ListenerDispatcher eventListener) {
        HashMap optionalKeyRequestParameters = new HashMap();
        UUID defaultedUuid = DrmScheme.uuid;
        int[] useDrmSessionsForClearPeriods = new int[0];
        RetryPolicy loadErrorHandlingPolicy = new RetryPolicy(20);
        optionalKeyRequestParameters.clear();
        CallbackHolder resolvingDataSourceFactory = new CallbackHolder(defaultLicenseUrl, true, httpDataSourceFactory);
        return new OfflineLicenseHelper(new DownloadRecord(defaultedUuid, resolvingDataSourceFactory, optionalKeyRequestParameters, false, useDrmSessionsForClearPeriods, true, loadErrorHandlingPolicy), eventListener);
    }

    public final DownloadResult acquireSession(int licenseAction, DecoderFactory mediaFormat, byte[] keySetId) throws DrmSession.DrmSessionException {
        mediaFormat.drmInitData.getClass();
        ByteCallback sessionReference = new ByteCallback();
        // Closed before posting, so the block below waits for an open that follows this request
        // rather than passing on one left over from an earlier call.
        this.conditionVariable.close();
        DecodeTask doSomethingReferenceHolderCallable = new DecodeTask(this, licenseAction, keySetId, sessionReference, mediaFormat);
        this.handler.post(doSomethingReferenceHolderCallable);
        try {
            DownloadResult drmSession = (DownloadResult) sessionReference.get();
            this.conditionVariable.block();
            ByteCallback referenceHolder = new ByteCallback();
            LicenseRunnable doSomethingWithSessionRunnable = new LicenseRunnable(this, drmSession, referenceHolder);
            this.handler.post(doSomethingWithSessionRunnable);
            // The second runnable delivers null when the session is usable, or its error, which is
            // rethrown as DrmSessionException.
            if (referenceHolder.get() != null) {
                throw (DrmSession.DrmSessionException) referenceHolder.get();
            }
            return drmSession;
        } catch (ExecutionException | InterruptedException e) {
            Logger3.logError(e);
            throw new IllegalStateException(e);
        }
    }

    public final byte[] performLicenseAction(int offlineLicenseAction, DecoderFactory mediaFormat, byte[] keySetId) throws DrmSession.DrmSessionException {
        DownloadResult session = acquireSession(offlineLicenseAction, mediaFormat, keySetId);
        ByteCallback referenceHolder = new ByteCallback();
        LicenseRunnable doSomethingWithSessionRunnable = new LicenseRunnable(this, referenceHolder, session, 1);
        this.handler.post(doSomethingWithSessionRunnable);
        byte[] sessionKey;
        try {
            Object obj = referenceHolder.get();
            sessionKey = (byte[]) obj;
            // Throws NullPointerException if the helper thread delivered no key set id.
            sessionKey.getClass();
            return sessionKey;
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            // Releases the session whether or not the id was fetched; release failures are only
            // logged.
            releaseSession();
        }
    }

    /**
     * Action 2 with a null key set id; the format must carry DRM init data, which is checked
     * before any work is posted.
     */
    public final synchronized byte[] renewLicense(DecoderFactory mediaFormat) throws DrmSession.DrmSessionException {
        Assertions.checkState(mediaFormat.drmInitData != null);
        return performLicenseAction(2, mediaFormat, null);
    }

    public final Pair getLicenseDurationRemainingSec(byte[] offlineLicenseKeySetId) throws DrmSession.DrmSessionException {
        synchronized (this) {
            offlineLicenseKeySetId.getClass();
            DownloadResult session;
            try {
                // Action 1 on the given key set id, with the default empty-init-data format.
                session = acquireSession(1, DEFAULT_DRM_PARAMS, offlineLicenseKeySetId);
            } catch (DrmSession.DrmSessionException e) {
                // Expired keys are reported as a pair of zeros instead of an error; every other
                // session failure propagates.
                if (e.getCause() instanceof KeysExpiredException) {
                    return Pair.create(0L, 0L);
                }
                throw e;
            }
            ByteCallback referenceHolder = new ByteCallback();
            LicenseRunnable doSomethingWithSessionRunnable = new LicenseRunnable(this, referenceHolder, session, 0);
            this.handler.post(doSomethingWithSessionRunnable);
            try {
                Object obj = referenceHolder.get();
                Pair pair = (Pair) obj;
                return pair;
            } catch (ExecutionException | InterruptedException e) {
                throw new IllegalStateException(e);
            } finally {
                releaseSession();
            }
        }
    }

    public final void releaseThread() {
        // Quits the looper; runnables posted after this are not run, so this should follow every
        // other call.
        this.handlerThread.quit();
    }

    public final synchronized void releaseLicense(byte[] offlineLicenseKeySetId) throws DrmSession.DrmSessionException {
        // Action 3 with the default format; the key set id that performLicenseAction returns is
        // discarded.
        performLicenseAction(3, DEFAULT_DRM_PARAMS, offlineLicenseKeySetId);
    }

    public final void releaseSession() {
        ByteCallback referenceHolder = new ByteCallback();
        ReleaseSessionRunnable releaseRunnable = new ReleaseSessionRunnable(1, this, referenceHolder);
        this.handler.post(releaseRunnable);
        try {
            // Waits until the release has run on the helper thread before returning; failures are
            // logged, not thrown.
            referenceHolder.get();
        } catch (ExecutionException | InterruptedException e) {
            Logger3.logError(e);
        }
    }
}
