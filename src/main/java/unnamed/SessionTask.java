/*
 * A Callable that writes its stored event time and session id through a LogWriter taken from the
 * Crashlytics core. It skips the write while the core's exception handler state reports work in
 * progress, and always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SessionTask implements Callable {

    public final com.google.firebase.crashlytics.internal.common.a core;
    public final long eventTime;
    public final String sessionId;

    public SessionTask(com.google.firebase.crashlytics.internal.common.a corex, long f, String str) {
        this.core = corex;
        this.eventTime = f;
        this.sessionId = str;
    }

    @Override
    public final Object call() {
        ExceptionHandlerState corex = this.core.k;
        // A null handler state counts as not in progress, so the write goes ahead.
        if (corex == null || !corex.inProgress.get()) {
            LogWriter core =
                    (LogWriter) this.core.h.j;
            long f = this.eventTime;
            String str = this.sessionId;
            core.write(f, str);
        }
        return null;
    }
}
