/*
 * Holds one filter category parsed by Gson: its id, its name, and lists of FilterOption for
 * publish year, country, sub-category and sort. It is passed between Android components through
 * Parcel. The nested FilterResponse, an OttResponse, wraps a lastModified string and a list of
 * categories, and writes them after its parent's fields. In both classes each list is written as a
 * presence byte followed by the list, so the read constructor must consume values in exactly the
 * order writeToParcel produces them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterCategory implements Parcelable {
	@SerializedName("categoryId")
	private String categoryId;
	@SerializedName("categoryName")
	private String categoryName;
	@SerializedName("publishYear")
	private List<FilterOption> publishYear;
	@SerializedName("country")
	private List<FilterOption> country;
	@SerializedName("subCategoryInfo")
	private List<FilterOption> subCategoryInfo;
	@SerializedName("sort")
	private List<FilterOption> sort;

	public FilterCategory() {

	}

	/**
	 * Reads in the same order that writeToParcel writes: the id, the name, then a flag byte and an
	 * optional list for each of the four option lists.
	 */
	public FilterCategory(Parcel parcel) {
		categoryId = parcel.readString();
		categoryName = parcel.readString();

		// A flag of 1 means a list follows, and 0 restores null, so an empty list comes back empty
		// rather than null.
		if (parcel.readByte() == 1) {
			publishYear = new ArrayList<>();
			// The FilterOption class loader lets readList rebuild the stored elements.
			parcel.readList(publishYear, FilterOption.class.getClassLoader());
		} else {
			publishYear = null;
		}

		if (parcel.readByte() == 1) {
			country = new ArrayList<>();
			parcel.readList(country, FilterOption.class.getClassLoader());
		} else {
			country = null;
		}

		if (parcel.readByte() == 1) {
			subCategoryInfo = new ArrayList<>();
			parcel.readList(subCategoryInfo, FilterOption.class.getClassLoader());
		} else {
			subCategoryInfo = null;
		}

		if (parcel.readByte() == 1) {
			sort = new ArrayList<>();
			parcel.readList(sort, FilterOption.class.getClassLoader());
		} else {
			sort = null;
		}
	}

	/**
	 * Returns 0 because the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(categoryId);
		parcel.writeString(categoryName);

		// Writes 0 for a missing list, and otherwise 1 followed by the list, matching the checks
		// in the Parcel constructor.
		if (publishYear == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeList(publishYear);
		}

		if (country == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeList(country);
		}

		if (subCategoryInfo == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeList(subCategoryInfo);
		}

		if (sort == null) {
			parcel.writeByte((byte) 0);
		} else {
			parcel.writeByte((byte) 1);
			parcel.writeList(sort);
		}
	}

	/**
	 * Android uses this CREATOR to rebuild instances from a Parcel through the Parcel constructor.
	 */
	public static final Creator<FilterCategory> CREATOR = new Creator<FilterCategory>() {
		@Override
		public FilterCategory createFromParcel(Parcel p) {
			return new FilterCategory(p);
		}

		@Override
		public FilterCategory[] newArray(int size) {
			return new FilterCategory[size];
		}
	};

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public List<FilterOption> getPublishYear() {
		return publishYear;
	}

	public List<FilterOption> getCountry() {
		return country;
	}

	public List<FilterOption> getSubCategoryInfo() {
		return subCategoryInfo;
	}

	public List<FilterOption> getSort() {
		return sort;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setPublishYear(List<FilterOption> publishYear) {
		this.publishYear = publishYear;
	}

	public void setCountry(List<FilterOption> country) {
		this.country = country;
	}

	public void setSubCategoryInfo(List<FilterOption> subCategoryInfo) {
		this.subCategoryInfo = subCategoryInfo;
	}

	public void setSort(List<FilterOption> sort) {
		this.sort = sort;
	}

	@Override
	public String toString() {
		return "Filter{" +
				"categoryId='" + categoryId + '\'' +
				", categoryName='" + categoryName + '\'' +
				", publishYear=" + publishYear +
				", country=" + country +
				", subCategoryInfo=" + subCategoryInfo +
				", sort=" + sort +
				'}';
	}

	public static class FilterResponse extends OttResponse {
		@SerializedName("lastModified")
		private String lastModified;

		/**
		 * Gson maps this field from the capitalised JSON key Filters.
		 */
		@SerializedName("Filters")
		private List<FilterCategory> filters;

		public FilterResponse() {

		}

		public FilterResponse(Parcel parcel) {
			// The parent's fields are read first, mirroring writeToParcel, which calls super
			// before writing lastModified and filters.
			super(parcel);
			lastModified = parcel.readString();

			if (parcel.readByte() == 1) {
				filters = new ArrayList<>();
				// Elements are read with the FilterCategory class loader, so each nested category
				// is rebuilt through its own CREATOR.
				parcel.readList(filters, FilterCategory.class.getClassLoader());
			} else {
				filters = null;
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			super.writeToParcel(parcel, flags);
			parcel.writeString(lastModified);
			if (filters == null) {
				parcel.writeByte((byte) 0);
			} else {
				parcel.writeByte((byte) 1);
				parcel.writeList(filters);
			}
		}

		public static final Creator<FilterResponse> CREATOR = new Creator<FilterResponse>() {
			@Override
			public FilterResponse createFromParcel(Parcel p) {
				return new FilterResponse(p);
			}

			@Override
			public FilterResponse[] newArray(int size) {
				return new FilterResponse[size];
			}
		};

		public List<FilterCategory> getFilters() {
			return filters;
		}

		public String getLastModified() {
			return lastModified;
		}

		public void setFilters(List<FilterCategory> filters) {
			this.filters = filters;
		}

		public void setLastModified(String lastModified) {
			this.lastModified = lastModified;
		}

		@Override
		public String toString() {
			// Appends the parent's own string after this object's fields.
			return "Response{" +
					"lastModified='" + lastModified + '\'' +
					", filters=" + filters +
					"} " + super.toString();
		}
	}
}
