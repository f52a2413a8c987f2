/*
 * Receives binder calls for the signal SDK callback and forwards them to a SignalCallback. Code 1
 * delivers a new token, code 2 an error code.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.pal.zzgy;

public final class SignalSdkCallbackStub extends BinderStub {
    public final SignalCallback callback;

    public SignalSdkCallbackStub(SignalCallback callback) {
        super("com.google.android.gms.ads.signalsdk.ISignalSdkCallback", 3);
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        SignalCallback cb = callback;
        switch (code) {
            case 1: {
                // A leading zero int marks an absent Bundle; otherwise the Bundle follows in the
                // parcel.
                Bundle bundle = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
                ParcelUtils.enforceNoDataAvail(data);
                cb.onNewToken(bundle.getString("newToken"));
                return true;
            }
            case 2: {
                int errorCode = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                cb.onError(new zzgy(errorCode));
                return true;
            }
            default:
                // Returning false tells the caller that the code was not handled.
                return false;
        }
    }
}
