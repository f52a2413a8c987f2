/*
 * Carries an optional cancellation cause. The static block builds two shared cause-less instances
 * only when the generate-causes flag is off; when it is on, both stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelSignal2 {
    /**
     * One of two shared instances, which differ only in which field holds them.
     */
    public static CancelSignal2 noStackInstance;
    public static CancelSignal2 stackInstance;
    public final Throwable cause;

    static {
        if (FutureFlags.generateCancellationCauses) {
            noStackInstance = null;
            stackInstance = null;
        } else {
            noStackInstance = new CancelSignal2(null);
            stackInstance = new CancelSignal2(null);
        }
    }

    public CancelSignal2(CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
