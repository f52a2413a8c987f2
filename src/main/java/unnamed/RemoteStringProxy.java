/*
 * Client-side Binder proxy for RemoteService. Each call packs its arguments into a request parcel
 * from TransactProxy and sends it with a fixed transaction code. The three string-returning calls
 * then read one string from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStringProxy extends TransactProxy implements RemoteService {
    @Override
    public final String requestToken(Request3 request, String value) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelUtils.writeStrongInterface(data, request);
        // the string argument is forwarded as given
        data.writeString(value);
        Parcel reply = transactForReply(8, data);
        String readString = reply.readString();
        // The string is read before recycle, since a recycled parcel may be reused and must not be
        // read afterwards.
        reply.recycle();
        return readString;
    }

    @Override
    public final String signBytes(Request3 request, byte[] bytes) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelUtils.writeStrongInterface(data, request);
        // the byte argument is forwarded as given
        data.writeByteArray(bytes);
        Parcel reply = transactForReply(12, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String exchangeTokens(Request3 first, Request3 second, Request3 third) throws RemoteException {
        Parcel data = newRequestParcel();
        // The receiving side reads the interfaces back by position, so swapping first, second and
        // third changes their meaning there.
        ParcelUtils.writeStrongInterface(data, first);
        ParcelUtils.writeStrongInterface(data, second);
        ParcelUtils.writeStrongInterface(data, third);
        Parcel reply = transactForReply(14, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void releaseSession(Request3 request) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelUtils.writeStrongInterface(data, request);
        // Code 9 goes through transactNoReply, so nothing is read back for it.
        transactNoReply(9, data);
    }

    public RemoteStringProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
