/*
 * Binder interface for reading a remote service's version and logging events with a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAnalyticsService extends IInterface {

    int getVersion() throws RemoteException;

    void logEvent(long ts, Bundle bdl, String eventType, String origin) throws RemoteException;
}
