/*
 * Receives the answer to an app set ID request over Binder and hands it to a SignalCallback. For
 * call code 1, onTransact reads a Status and an optional id parcel and converts the parcel into an
 * AppSetIdInfo. It then calls onSuccess with that info, or turns the status into an exception for
 * onFailure.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
    public final SignalCallback callback;

    public AppSetIdCallbackStub(SignalCallback signalCallback) {
        this.callback = signalCallback;
        // Registering the descriptor lets queryLocalInterface return this object in-process, and
        // it is the value enforceInterface checks incoming calls against.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions, such as the interface query, and go to
        // Binder's own handling; ordinary calls must carry this interface's descriptor.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Status> statusCreator = Status.CREATOR;
        int initFlag = AppSetParcelHelper.initFlag;
        // Each parcelable is preceded by a presence flag
        Status status = parcel.readInt() == 0 ? null : statusCreator.createFromParcel(parcel);
        Parcelable.Creator<AppSetIdInfoParcel> infoCreator = AppSetIdInfoParcel.CREATOR;
        AppSetIdInfoParcel appSetIdInfoParcel = parcel.readInt() == 0 ? null : infoCreator.createFromParcel(parcel);
        AppSetIdInfo appSetIdInfo = appSetIdInfoParcel == null ? null : new AppSetIdInfo(appSetIdInfoParcel.id, appSetIdInfoParcel.scope);
        // A non-positive h on the status goes to onSuccess. Otherwise a status with j set becomes
        // a ResolvableApiException, and any other status becomes a plain ApiException.
        if (status.h <= 0) {
            this.callback.onSuccess(appSetIdInfo);
            return true;
        }
        this.callback.onFailure(status.j != null ? new ResolvableApiException(status) : new ApiException(status));
        return true;
    }
}
