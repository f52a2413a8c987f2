/*
 * Wraps four back-gesture callbacks into one platform OnBackInvokedCallback through
 * BackCallbackAdapter.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback create(EventCallback startedCallback, EventCallback progressCallback, SimpleCallback cancelCallback, SimpleCallback invokeCallback) {
        // These getClass calls make a null callback fail here with a NullPointerException rather
        // than later inside the adapter.
        startedCallback.getClass();
        progressCallback.getClass();
        cancelCallback.getClass();
        invokeCallback.getClass();
        return new BackCallbackAdapter(startedCallback, progressCallback, cancelCallback, invokeCallback);
    }
}
