/*
 * Groups an optional scheme type with an array of SchemeData entries ordered by compare, and
 * carries both through a Parcel via CREATOR and writeToParcel. The varargs and list constructors
 * both pass into the three-argument constructor, which does the sorting. equals and hashCode read
 * both fields, and hashCode keeps its result in hashCodeCache.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class DrmInitData implements Comparator, Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR;
    public int hashCodeCache;
    public final String schemeType;
    public final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    static {
        CREATOR = new ParcelCreator(8);
    }

    public DrmInitData(Parcel in) {
        super();
        this.schemeType = in.readString();
        SchemeData[] _schemeData = in.createTypedArray(SchemeData.CREATOR);
        int platformVersion = PlatformInfo.version;
        this.schemeDatas = _schemeData;
        this.schemeDataCount = _schemeData.length;
    }

    public DrmInitData(SchemeData... schemeDatas) {
        this(null, true, schemeDatas);
    }

    /**
     * When doCopySchemaData is false, the caller's own array is sorted in place and kept, so later
     * writes to that array show up in this object.
     */
    public DrmInitData(String schemeType, boolean doCopySchemaData, SchemeData... _schemeData) {
        super();
        this.schemeType = schemeType;
        if (doCopySchemaData) {
            _schemeData = (SchemeData[]) _schemeData.clone();
        }
        this.schemeDatas = _schemeData;
        this.schemeDataCount = _schemeData.length;
        Arrays.sort(_schemeData, this);
    }

    public DrmInitData(String schemeType, ArrayList schemeData) {
        // toArray already returns a new array, so no second copy is made.
        this(schemeType, false, (SchemeData[]) schemeData.toArray(new SchemeData[0]));
    }

    public final DrmInitData withSchemeType(String schemeType) {
        if (Objects.equals(this.schemeType, schemeType)) {
            return this;
        }
        // The new instance keeps the same array object as this one.
        return new DrmInitData(schemeType, false, this.schemeDatas);
    }

    @Override
    public final int compare(Object first, Object second) {
        SchemeData firstData = (SchemeData) first;
        SchemeData secondData = (SchemeData) second;
        UUID defaultUuid = DrmConstants.defaultUuid;
        // Entries with the default UUID are sorted last
        if (defaultUuid.equals(firstData.uuid)) {
            return defaultUuid.equals(secondData.uuid) ? 0 : 1;
        }
        if (defaultUuid.equals(secondData.uuid)) {
            return -1;
        }

        // Neither entry has the default UUID here, so plain UUID order decides; UUID.compareTo
        // compares the most significant 64 bits first.
        return firstData.uuid.compareTo(secondData.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other != null) {
            Class otherClass = other.getClass();
            if (DrmInitData.class == otherClass) {
                DrmInitData that = (DrmInitData) other;
                // Arrays.equals matches entries pairwise by index, so the same entries in a
                // different order are not equal.
                if (Objects.equals(this.schemeType, that.schemeType) && Arrays.equals(this.schemeDatas, that.schemeDatas)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that really is 0 is recomputed on every call.
        int result = this.hashCodeCache;
        if (result == 0) {
            String type = this.schemeType;
            result = type == null ? 0 : type.hashCode();
            result = result * 31 + Arrays.hashCode(this.schemeDatas);
            this.hashCodeCache = result;
        }

        return result;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields go out in the order the Parcel constructor reads them back: scheme type, then the
        // typed array.
        out.writeString(this.schemeType);
        out.writeTypedArray(this.schemeDatas, 0);
    }
}
