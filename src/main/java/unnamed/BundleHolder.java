/*
 * Wraps a Bundle so it can travel through a Parcel. On reading, it applies the given class loader
 * so that values inside can be unmarshalled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder implements Parcelable {
    public static final Creator<BundleHolder> CREATOR;
    public final Bundle bundle;

    public BundleHolder(final Parcel parcel, final ClassLoader classLoader) {
        this.bundle = parcel.readBundle();
        // A null loader, or a null bundle read back from the parcel, leaves the loader unset.
        if (classLoader != null && this.bundle != null) {
            this.bundle.setClassLoader(classLoader);
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeBundle(this.bundle);
    }

    static {
        CREATOR = new ClassFactory(4);
    }
}
