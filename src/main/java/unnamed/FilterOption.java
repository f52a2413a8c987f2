package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a filter list (sub-category, year, country or sort) of a FilterCategory. The year
 * list gives subId as the other bound of a range.
 */
public class FilterOption implements Parcelable {
	@SerializedName("id")
	private String id;
	@SerializedName("name")
	private String name;
	@SerializedName("subId")
	private String subId;

	public FilterOption() {
	}

	public FilterOption(Parcel parcel) {
		id = parcel.readString();
		name = parcel.readString();
		subId = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(name);
		parcel.writeString(subId);
	}

	public static final Parcelable.Creator<FilterOption> CREATOR = new Parcelable.Creator<FilterOption>() {
		@Override
		public FilterOption createFromParcel(Parcel parcel) {
			return new FilterOption(parcel);
		}

		@Override
		public FilterOption[] newArray(int size) {
			return new FilterOption[size];
		}
	};

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSubId() {
		return subId;
	}
}
