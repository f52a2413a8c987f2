/*
 * Adapts a platform android.net.http UrlRequest to the Prefs base class, forwarding cancel,
 * redirect, status, read and start calls straight to it. It also holds a CronetStack whose
 * requests map can be shared, so drainMetrics copies that map's values under its lock before
 * looking at them.
 */
package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.net.impl.CronetMetrics;

public final class CronetRequestWrapper extends Prefs {
    public final CronetStack callbackState;
    public final UrlRequest request;

    public CronetRequestWrapper(UrlRequest urlRequest, CronetStack callbackState, String name) {
        this.request = urlRequest;
        this.callbackState = callbackState;
    }

    public final void drainMetrics() {
        CronetStack callbackState = this.callbackState;
        new CronetMetrics((long) -1, (long) -1, (long) -1, (long) -1, (long) -1, (long) -1, (long) -1, (long) -1, (long) -1, (long) -1, (long) -1, (long) -1, (long) -1, false, 0, (long) 0);
        ArrayList arrayList = new ArrayList();
        // The snapshot is taken inside the synchronized block so that other threads cannot change
        // requests during the copy. The check below works on the copy only.
        synchronized (callbackState.requests) {
            arrayList.addAll(callbackState.requests.values());
        }
        if (arrayList.size() > 0) {
            RequestMetric requestMetric = (RequestMetric) arrayList.get(0);
            // always fails with a NullPointerException once a request is registered
            throw null;
        }
    }

    @Override
    public final void cancel() {
        this.request.cancel();
    }

    @Override
    public final void followRedirect() {
        this.request.followRedirect();
    }

    @Override
    public final void getStatus(StatusCallback statusListener) {
        // Wraps the caller's StatusCallback in a RequestStatusListener so that the platform
        // request can report its status through it.
        RequestStatusListener requestStatus = new RequestStatusListener(statusListener);
        this.request.getStatus(requestStatus);
    }

    @Override
    public final void read(ByteBuffer byteBuffer) {
        this.request.read(byteBuffer);
    }

    @Override
    public final void start() {
        this.request.start();
    }
}
