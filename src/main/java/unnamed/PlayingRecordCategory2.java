/*
 * Category of viewing records, filled by Gson from JSON through the SerializedName keys and passed
 * between Android components as a Parcelable. A category holds a total record count, its id and
 * name, its own records, and nested subcategories of the same type, forming a tree. The parcel
 * constructor and writeToParcel must keep the same field order. Each list field is preceded by a
 * presence byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新觀看記錄
 */
public class PlayingRecordCategory2 implements Parcelable {
    /**
     * 所有記錄個數
     */
    @SerializedName("allRecordsCount")
    private int allRecordsCount;
    /**
     * 類別ID
     */
    @SerializedName("categoryId")
    private String categoryId;
    /**
     * 類別名稱
     */
    @SerializedName("categoryName")
    private String categoryName;

    /**
     * 類別內觀看記錄
     */
    @SerializedName("playingRecords")
    private List<PlayingRecord> playingRecords;
    /**
     * 子類別
     */
    @SerializedName("playingRecordCategories")
    private List<PlayingRecordCategory2> playingRecordCategories;

    /**
     * There are getters only: fields are set by Gson reflection or by the parcel constructor, and
     * the lists are returned as stored.
     */
    public int getAllRecordsCount() {
        return allRecordsCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<PlayingRecord> getPlayingRecords() {
        return playingRecords;
    }

    public List<PlayingRecordCategory2> getPlayingRecordCategories() {
        return playingRecordCategories;
    }

    @Override
    public String toString() {
        return "NewPlayingRecordCategory{" +
                "allRecordsCount='" + allRecordsCount + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", playingRecords='" + playingRecords + '\'' +
                ", playingRecordCategories='" + playingRecordCategories + '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes: count, id, name, then a marker byte before
     * each list. Marker 1 means a list follows; any other value leaves the field null. Example: a
     * null playingRecords is written as byte 0 and read back as null, while an empty list is
     * written as 1 plus the list and read back empty.
     */
    public PlayingRecordCategory2(Parcel in) {
        allRecordsCount = in.readInt();
        categoryId = in.readString();
        categoryName = in.readString();
        if (in.readByte() == 1) {
            playingRecords = new ArrayList<>();
            in.readList(playingRecords, PlayingRecord.class.getClassLoader());
        } else {
            playingRecords = null;
        }
        if (in.readByte() == 1) {
            playingRecordCategories = new ArrayList<>();
            // Subcategories are read recursively, using this class's loader to find their CREATOR.
            in.readList(playingRecordCategories, PlayingRecordCategory2.class.getClassLoader());
        } else {
            playingRecordCategories = null;
        }
    }

    /**
     * Required by Parcelable to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Creator<PlayingRecordCategory2> CREATOR = new Creator<PlayingRecordCategory2>() {
        @Override
        public PlayingRecordCategory2 createFromParcel(Parcel in) {
            return new PlayingRecordCategory2(in);
        }

        @Override
        public PlayingRecordCategory2[] newArray(int size) {
            return new PlayingRecordCategory2[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order or to the marker bytes needs the same change in the parcel
        // constructor; otherwise fields are read out of place.
        dest.writeInt(allRecordsCount);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        if (playingRecords == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(playingRecords);
        }
        if (playingRecordCategories == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(playingRecordCategories);
        }
    }

}
