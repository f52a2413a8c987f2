/*
 * Runs one of three offline license jobs against a session and reports the outcome to a
 * ByteCallback, chosen by mode. Mode 0 reads remaining license and playback durations, mode 1
 * reads the license data, and mode 2 (the three-argument constructor) reports the session error.
 * Modes 0 and 1 always release the session with the helper's event listener once the callback is
 * settled, even when setting the exception fails. Mode 2 releases the session and the helper's DRM
 * manager only on state 1 or on failure.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.drm.DrmSession;

import java.util.Map;
import java.util.Objects;

public final class LicenseRunnable implements Runnable {
    public final int mode;
    public final ByteCallback callback;
    public final DownloadResult session;
    public final OfflineLicenseHelper holder;

    public LicenseRunnable(OfflineLicenseHelper helper, ByteCallback callback, DownloadResult session, int i) {
        this.mode = i;
        this.holder = helper;
        this.callback = callback;
        this.session = session;
    }

    public LicenseRunnable(OfflineLicenseHelper helper, DownloadResult session, ByteCallback callback) {
        this.mode = 2;
        this.holder = helper;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ByteCallback callback = this.callback;
        DownloadResult session = this.session;
        OfflineLicenseHelper helper = this.holder;
        switch (i) {
            case 0:
                ListenerDispatcher statusDispatcher = helper.eventListener;
                try {
                    // A null status map leaves durationPair null, so requireNonNull throws; the
                    // catch then hands that exception to the callback instead of a pair.
                    Map map = session.getKeyStatus();
                    Pair durationPair = null;
                    if (map == null) {
                        durationPair = null;
                    } else {
                        // A missing or unparsable duration falls back to -9223372036854775807L,
                        // which is Long.MIN_VALUE + 1. For example, a map with
                        // LicenseDurationRemaining "3600" and no playback entry yields the pair
                        // (3600, Long.MIN_VALUE + 1).
                        long playbackDurationRemaining = -9223372036854775807L;
                        long longValue;
                        try {
                            String str = (String) map.get("LicenseDurationRemaining");
                            if (str != null) {
                                longValue = Long.parseLong(str);
                            } else {
                                longValue = -9223372036854775807L;
                            }
                        } catch (NumberFormatException unused) {
                            longValue = -9223372036854775807L;
                        }
                        Long licenseDuration = longValue;
                        try {
                            String str = (String) map.get("PlaybackDurationRemaining");
                            if (str != null) {
                                playbackDurationRemaining = Long.parseLong(str);
                            }
                        } catch (NumberFormatException unused) {
                        }

                        Long playbackDuration = playbackDurationRemaining;
                        durationPair = new Pair<>(licenseDuration, playbackDuration);
                    }

                    Objects.requireNonNull(durationPair);
                    callback.set(durationPair);
                } catch (Throwable error) {
                    try {
                        callback.setException(error);
                    } catch (Throwable callbackError) {
                        session.release(statusDispatcher);
                        throw callbackError;
                    }
                }
                session.release(statusDispatcher);
                return;

            case 1:
                ListenerDispatcher keySetDispatcher = helper.eventListener;
                try {
                    callback.set(session.getLicenseData());
                } catch (Throwable error) {
                    try {
                        callback.setException(error);
                    } catch (Throwable callbackError) {
                        session.release(keySetDispatcher);
                        throw callbackError;
                    }
                }
                session.release(keySetDispatcher);
                return;

            default:
                DownloadRecord drmSessionManager = helper.drmSessionManager;
                ListenerDispatcher errorDispatcher = helper.eventListener;
                try {
                    DrmSession.DrmSessionException sessionError = session.getError();

                    // Only state 1 triggers a release here. In any other state the error, possibly
                    // null, is passed on, and the session and manager stay open.
                    if (session.getState() == 1) {
                        session.release(errorDispatcher);
                        drmSessionManager.release();
                    }
                    callback.set(sessionError);
                } catch (Throwable error) {
                    callback.setException(error);
                    session.release(errorDispatcher);
                    drmSessionManager.release();
                }
                return;
        }
    }
}
