/*
 * Carries an Integer and a ChannelEntry packed in a Pair, plus an ErrorSink, and hands them to the
 * dispatcher of the holder's owner when run. Mode 0 calls deliver, and any other mode calls
 * forward.
 */
package unnamed;

import android.util.Pair;

public final class DispatchRunnable implements Runnable {

    public final ErrorSink listener;
    public final Pair payload;
    public final PresenterHolder host;
    public final int mode;

    public DispatchRunnable(PresenterHolder presenterHolder, Pair pair, ErrorSink listener, int mode) {
        this.mode = mode;
        this.host = presenterHolder;
        this.payload = pair;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The Pair's first value must be an Integer and its second a ChannelEntry, or the casts
        // throw at run time.
        switch (mode) {
            case 0 :
                host.owner.dispatcher.deliver((Integer)payload.first, (ChannelEntry)payload.second, listener);
                return;
            default :
                host.owner.dispatcher.forward((Integer)payload.first, (ChannelEntry)payload.second, listener);
                return;
        }
    }
}
