/*
 * Adds nothing to BaseBinderProxy; its constructor passes binder, name and port straight up.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BaseBinderProxy implements SourceListener {

    public ServiceProxy(IBinder iBinder, String name, int port) {
        super(iBinder, name, port);
    }
}
