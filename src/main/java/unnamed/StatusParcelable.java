/*
 * Parcelable record of a mode, a name, an enabled flag and a level, written as one framed object
 * with four numbered fields. The constructor stores each raw type value as its ordinal minus one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelable extends SafeParcelableBase {

    public static final Parcelable.Creator<StatusParcelable> CREATOR = new ParcelableCreator(0);

    public final int mode;
    public final String name;
    public final boolean enabled;
    public final int level;

    public StatusParcelable(int netType, int rxnType, String name, boolean enabled) {
        this.enabled = enabled;
        this.name = name;
        this.mode = NetTypes.toOrdinal(netType) - 1;
        this.level = RxnTypes.toOrdinal(rxnType) - 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // beginObject returns the header position, and finishObject uses it after every field has
        // been written. Field numbers 1 to 4 must stay stable for readers, and each int value
        // follows a header that carries its field number.
        int headerPosition = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.level);
        ParcelWriter.finishObject(headerPosition, parcel);
    }
}
