/*
 * Pairs a Handler with a DrmEventListener in two public fields, both null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
    public DrmEventListener listener;
}
