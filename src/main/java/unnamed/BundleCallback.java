/*
 * Binder-style interface whose single method hands a Bundle to the implementer and may fail with
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void onBundle(final Bundle p0) throws RemoteException;
}
