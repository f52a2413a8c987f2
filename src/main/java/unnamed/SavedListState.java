/*
 * A Parcelable snapshot of a list's position, page size, items, three flags and two counted int
 * arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedListState implements Parcelable {
    public static final Creator<SavedListState> CREATOR = new SavedListStateCreator(0);

    public int position;
    public int pageSize;
    public ArrayList items;
    public boolean flagA;
    public boolean flagB;
    public int[] ids;
    public int idCount;
    public boolean flagC;
    public int[] extras;
    public int extraCount;

    @Override
    public final int describeContents() {
        // The parcel holds no file descriptors, so this returns 0.
        return 0;
    }

    /**
     * Each array follows its count and is written only when the count is positive. A reader must
     * read fields in this same order and skip the array after a zero count.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.pageSize);
        int n0 = this.idCount;
        dest.writeInt(n0);
        if (n0 > 0) {
            dest.writeIntArray(this.ids);
        }
        int n1 = this.extraCount;
        dest.writeInt(n1);
        if (n1 > 0) {
            dest.writeIntArray(this.extras);
        }
        dest.writeInt(this.flagA ? 1 : 0);
        dest.writeInt(this.flagB ? 1 : 0);
        dest.writeInt(this.flagC ? 1 : 0);
        dest.writeList(this.items);
    }
}
