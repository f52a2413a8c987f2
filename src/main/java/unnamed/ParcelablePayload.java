/*
 * Carries two longs, a flag, four strings and a Bundle through a Parcel as numbered fields 1 to 8
 * inside one object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload extends ParcelableBase {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelableCreator(1);
    public final long idName;
    public final long tagName;
    public final boolean enabled;
    public final String appName;
    public final String icon;
    public final String valueText;
    public final Bundle extras;
    public final String source;

    public ParcelablePayload(long idName, long tagName, boolean enabled, String appName, String icon, String valueText, Bundle extras, String source) {
        this.idName = idName;
        this.tagName = tagName;
        this.enabled = enabled;
        this.appName = appName;
        this.icon = icon;
        this.valueText = valueText;
        this.extras = extras;
        this.source = source;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = KeysetParser.beginObject(20293, parcel);
        // The header's last argument is the payload byte count: 8 for each long and 4 for the int
        // that holds the flag.
        KeysetParser.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.idName);
        KeysetParser.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.tagName);
        KeysetParser.writeHeader(parcel, 3, 4);
        // The boolean travels as an int, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        // The numbers 1 to 8 identify each field in the written layout, so changing them changes
        // the format.
        KeysetParser.writeString(parcel, 4, this.appName);
        KeysetParser.writeString(parcel, 5, this.icon);
        KeysetParser.writeString(parcel, 6, this.valueText);
        KeysetParser.writeBundle(parcel, 7, this.extras);
        KeysetParser.writeString(parcel, 8, this.source);
        // endObject receives the start returned by beginObject so it can close that same object.
        KeysetParser.endObject(start, parcel);
    }
}
