/*
 * Parcelable pair of a string list and a typed list whose elements are rebuilt with b.CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableStringAndTypedList implements Parcelable
{
	public static final Creator<ParcelableStringAndTypedList> CREATOR = new IndexedCreator(3);

    public final ArrayList stringList;
	public final ArrayList typedList;

	/**
	 * Reads the string list and then the typed list, the same order writeToParcel writes them;
	 * changing either order would misread the parcel.
	 */
	public ParcelableStringAndTypedList(Parcel in) {
		this.stringList = in.createStringArrayList();
		this.typedList = in.createTypedArrayList(androidx.fragment.app.b.CREATOR);
	}

	@Override
	public final int describeContents() {
		// Zero means the contents carry no file descriptors.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(this.stringList);
		dest.writeTypedList(this.typedList);
	}
}
