/*
 * Client-side binder proxy for a remote bundle-receiver interface. onBundle writes the Bundle into
 * a parcel from the base class and sends it as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleReceiverProxy extends BaseBinderProxy implements BundleCallback {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 2);
    }

    @Override // unnamed.BundleCallback
    public final void onBundle(Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, bundle);
        transact(1, data);
    }
}
