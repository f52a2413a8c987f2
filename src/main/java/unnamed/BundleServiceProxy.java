/*
 * Client-side binder proxy. Each method takes a request parcel from obtainParcel, writes its
 * arguments in a fixed order and passes the parcel to transact with its own transaction code. It
 * then reads an int or a Bundle from the reply and recycles the reply. The write order and code in
 * each method must match what the receiving side reads: reordering one write shifts every later
 * field, and changing a code reaches a different handler. Every Bundle argument is dereferenced
 * before transact, so a null Bundle throws NullPointerException and nothing is sent.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class BundleServiceProxy extends BinderProxyBase implements IBundleService
{

    public BundleServiceProxy(IBinder iBinder, String str, int i)
    {
        super(iBinder, str, i);
    }

    @Override
    public final int sendBundleForInt(int i, String str, String str2, Bundle bundle) throws RemoteException
    {
        Parcel w = obtainParcel();
        w.writeInt(i);
        w.writeString(str);
        w.writeString(str2);
        // The 1 written before writeToParcel marks a present parcelable, which the reader checks
        // before unmarshalling a Bundle. Dropping it would misalign every later field by one int.
        w.writeInt(1);
        bundle.writeToParcel(w, 0);
        // Code 10 is the only transaction here whose reply holds an int rather than a Bundle.
        Parcel x = transact(10, w);
        int result = x.readInt();
        x.recycle();
        return result;
    }

    @Override
    public final Bundle fetchBundle(String str, String str2, String str3) throws RemoteException
    {
        Parcel w = obtainParcel();
        // The leading int is the constant 3, not a value supplied by the caller.
        w.writeInt(3);
        w.writeString(str);
        w.writeString(str2);
        w.writeString(str3);
        // A null string fills a fourth string slot, so the receiver reads four strings although
        // the caller supplies three.
        w.writeString(null);
        Parcel x = transact(3, w);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelCompat.readTyped(x);
        x.recycle();
        return bundle;
    }

    @Override
    public final Bundle fetchBundleWithExtras(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException
    {
        Parcel w = obtainParcel();
        w.writeInt(i);
        w.writeString(str);
        w.writeString(str2);
        w.writeString(str3);
        w.writeString(null);
        // After the four strings, including the null slot, comes the same marker-plus-Bundle
        // layout as in sendBundleForInt.
        w.writeInt(1);
        bundle.writeToParcel(w, 0);
        Parcel x = transact(8, w);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelCompat.readTyped(x);
        x.recycle();
        return bundle2;
    }

    @Override
    public final Bundle fetchBundleSimple(String str, String str2, String str3) throws RemoteException
    {
        Parcel w = obtainParcel();
        w.writeInt(3);
        w.writeString(str);
        w.writeString(str2);
        w.writeString(str3);
        // Unlike fetchBundle, no trailing null string is written, so code 4 receives the 3
        // followed by exactly three strings.
        Parcel x = transact(4, w);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelCompat.readTyped(x);
        x.recycle();
        return bundle;
    }

    @Override
    public final Bundle requestBundleWithExtras(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException
    {
        Parcel w = obtainParcel();
        w.writeInt(i);
        w.writeString(str);
        w.writeString(str2);
        w.writeString(str3);
        w.writeInt(1);
        bundle.writeToParcel(w, 0);
        Parcel x = transact(11, w);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelCompat.readTyped(x);
        x.recycle();
        return bundle2;
    }

    @Override
    public final Bundle fetchDualBundle(int i, String str, String str2, Bundle bundle, Bundle bundle2) throws RemoteException
    {
        Parcel w = obtainParcel();
        w.writeInt(i);
        w.writeString(str);
        w.writeString(str2);
        w.writeInt(1);
        bundle.writeToParcel(w, 0);
        // Each of the two Bundles gets its own 1 marker, in argument order.
        w.writeInt(1);
        bundle2.writeToParcel(w, 0);
        Parcel x = transact(901, w);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle3 = (Bundle) ParcelCompat.readTyped(x);
        x.recycle();
        return bundle3;
    }

}
