/*
 * Saved view state adding one selected flag after the base state. It is written as int 1 or 0 and
 * read back in the same order, so both must stay paired.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ClassFactory(2);

    public boolean selected;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        selected = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(selected ? 1 : 0);
    }

    /**
     * Built from a superstate, selected starts false.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
