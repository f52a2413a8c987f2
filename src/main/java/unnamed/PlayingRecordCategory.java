/*
 * Models playing records grouped by category, parsed from JSON with Gson through the
 * SerializedName keys and passed between Android components as Parcelables. PlayingRecordCategory
 * holds a category id, a record count and the records. The nested PlayingRecordResponse extends
 * OttResponse and carries two category lists under different JSON keys. Each class's writeToParcel
 * and Parcel constructor must handle the same fields in the same order. Every list is preceded by
 * a presence byte so that null survives apart from empty.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayingRecordCategory implements Parcelable {

    /**
     * Android uses this to rebuild categories through the Parcel constructor and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<PlayingRecordCategory> CREATOR = new Parcelable.Creator<PlayingRecordCategory>() {
        @Override
        public PlayingRecordCategory createFromParcel(Parcel parcel) {
            return new PlayingRecordCategory(parcel);
        }

        @Override
        public PlayingRecordCategory[] newArray(int size) {
            return new PlayingRecordCategory[size];
        }
    };
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("playingRecord")
    private List<PlayingRecord> playingRecords;
    /**
     * Read from JSON as sent; nothing here keeps it equal to the size of playingRecords.
     */
    @SerializedName("totalRecord")
    private int totalRecord;

    /**
     * Response wrapper holding the categories; its superclass OttResponse contributes the fields
     * written before the two lists.
     */
    public static class PlayingRecordResponse extends OttResponse {
        public static final Parcelable.Creator<PlayingRecordResponse> CREATOR = new Parcelable.Creator<PlayingRecordResponse>() {
            @Override
            public PlayingRecordResponse createFromParcel(Parcel parcel) {
                return new PlayingRecordResponse(parcel);
            }

            @Override
            public PlayingRecordResponse[] newArray(int size) {
                return new PlayingRecordResponse[size];
            }
        };
        @SerializedName("playingRecordCategory")
        private List<PlayingRecordCategory> playingRecordCategoryList;
        @SerializedName("playingRecordCategories")
        private List<PlayingRecordCategory2> playingRecordCategoriesList;

        public PlayingRecordResponse() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<PlayingRecordCategory2> getPlayingRecordCategoriesList() {
            return this.playingRecordCategoriesList;
        }

        public List<PlayingRecordCategory> getPlayingRecordCategoryList() {
            return this.playingRecordCategoryList;
        }

        public void setPlayingRecordCategoryList(List<PlayingRecordCategory> list) {
            this.playingRecordCategoryList = list;
        }

        @Override
        public String toString() {
            return "Response{playingRecordCategoryList=" + this.playingRecordCategoryList + "playingRecordCategoriesList=" + this.playingRecordCategoriesList + "} " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Superclass fields go first, matching the super(parcel) call that begins the Parcel
            // constructor.
            super.writeToParcel(parcel, flags);
            if (this.playingRecordCategoryList == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeList(this.playingRecordCategoryList);
            }
            if (this.playingRecordCategoriesList == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeList(this.playingRecordCategoriesList);
            }
        }

        public PlayingRecordResponse(Parcel parcel) {
            super(parcel);
            if (parcel.readByte() == 1) {
                this.playingRecordCategoryList = new ArrayList();
                // readList uses the given class loader to find the element classes written by
                // writeList. It must therefore be able to load PlayingRecordCategory here and
                // PlayingRecordCategory2 below.
                parcel.readList(this.playingRecordCategoryList, PlayingRecordCategory.class.getClassLoader());
            } else {
                this.playingRecordCategoryList = null;
            }
            if (parcel.readByte() == 1) {
                this.playingRecordCategoriesList = new ArrayList();
                parcel.readList(this.playingRecordCategoriesList, PlayingRecordCategory2.class.getClassLoader());
                return;
            }
            this.playingRecordCategoriesList = null;
        }
    }

    public PlayingRecordCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public List<PlayingRecord> getPlayingRecords() {
        return this.playingRecords;
    }

    public int getTotalRecord() {
        return this.totalRecord;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Replaces the list reference itself; the list is stored, not copied.
     */
    public void setPlayingRecords(List<PlayingRecord> list) {
        this.playingRecords = list;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    @Override
    public String toString() {
        return "PlayingRecordCategory{categoryId='" + this.categoryId + '\'' + ", totalRecord=" + this.totalRecord + ", playingRecords=" + this.playingRecords + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order is categoryId, totalRecord, then the presence byte and list. The Parcel
        // constructor below reads them back in exactly this order.
        parcel.writeString(this.categoryId);
        parcel.writeInt(this.totalRecord);
        if (this.playingRecords == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.playingRecords);
        }
    }

    public PlayingRecordCategory(Parcel parcel) {
        this.categoryId = parcel.readString();
        this.totalRecord = parcel.readInt();
        // A presence byte of 1 yields a new ArrayList filled from the parcel, so an empty list
        // comes back empty rather than null. Any other byte leaves playingRecords null.
        if (parcel.readByte() == 1) {
            this.playingRecords = new ArrayList();
            parcel.readList(this.playingRecords, PlayingRecord.class.getClassLoader());
            return;
        }
        this.playingRecords = null;
    }
}
