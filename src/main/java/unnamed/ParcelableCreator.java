/*
 * Rebuilds two parcelable types, chosen by the kind given at construction: 0 selects
 * StatusParcelable and every other value selects ParcelablePayload, in both newArray and
 * createFromParcel. Each object is read as a header giving its end position, followed by tagged
 * fields whose header's low 16 bits pick the target. Absent fields keep their defaults, unknown
 * ones are skipped, and the reader must stop exactly at the end position.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed per instance, so a given creator always builds the same type.
     */
    public final int kind;

    public ParcelableCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object[] newArray(int i) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new StatusParcelable[i];
            default:
                return new ParcelablePayload[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                int end = GlideUtils.validateObjectHeader(parcel);
                int i = 0;
                String str = null;
                boolean z = false;
                int i2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Masking with 0xFFFF keeps only the field id, so a header of 0x00040003
                    // selects field 3. A repeated id overwrites the value read earlier.
                    switch ((char) ('\uffff' & header)) {
                        case 1:
                            z = GlideUtils.readBoolean(header, parcel);
                            break;
                        case 2:
                            str = GlideUtils.createString(header, parcel);
                            break;

                        case 3:
                            i = GlideUtils.readInt(header, parcel);
                            break;
                        case 4:
                            i2 = GlideUtils.readInt(header, parcel);
                            break;
                        default:
                            GlideUtils.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // Verifies the loop stopped exactly at the declared end. The constructor then
                // takes field 3, field 4, the string from field 2 and the boolean from field 1,
                // which is not id order.
                GlideUtils.ensureAtEnd(end, parcel);
                return new StatusParcelable(i, i2, str, z);
            default:
                // Fields 1 and 2 are longs, field 3 a boolean, fields 4, 5, 6 and 8 strings, and
                // field 7 a Bundle. Missing ones stay 0, false or null.
                int payloadEnd = GlideUtils.validateObjectHeader(parcel);
                long firstLong = 0;
                long secondLong = 0;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                Bundle extras = null;
                String fourthString = null;
                boolean flag = false;
                while (parcel.dataPosition() < payloadEnd) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) ('\uffff' & fieldHeader)) {
                        case 1:
                            firstLong = GlideUtils.readLong(fieldHeader, parcel);
                            break;
                        case 2:
                            secondLong = GlideUtils.readLong(fieldHeader, parcel);
                            break;
                        case 3:
                            flag = GlideUtils.readBoolean(fieldHeader, parcel);
                            break;
                        case 4:
                            firstString = GlideUtils.createString(fieldHeader, parcel);
                            break;
                        case 5:
                            secondString = GlideUtils.createString(fieldHeader, parcel);
                            break;
                        case 6:
                            thirdString = GlideUtils.createString(fieldHeader, parcel);
                            break;
                        case 7:
                            extras = GlideUtils.createBundle(fieldHeader, parcel);
                            break;
                        case 8:
                            fourthString = GlideUtils.createString(fieldHeader, parcel);
                            break;
                        default:
                            GlideUtils.skipUnknownField(fieldHeader, parcel);
                            break;
                    }
                }
                // Unlike the kind 0 branch, the constructor arguments here follow field id order 1
                // through 8.
                GlideUtils.ensureAtEnd(payloadEnd, parcel);
                return new ParcelablePayload(firstLong, secondLong, flag, firstString, secondString, thirdString, extras, fourthString);
        }
    }
}
