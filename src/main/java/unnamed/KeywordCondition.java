/*
 * A keyword that Gson fills from JSON and that travels between components as a Parcelable. Parcel
 * packing and unpacking use a fixed field order, title then key.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One keyword of a Keywords list: a hot word (shown by its key) or an auto-complete entry (matched
 * and shown by its title).
 */
public class KeywordCondition implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("key")
    private String key;

    public KeywordCondition() {
    }

    /**
     * Reads in the order writeToParcel writes. If one order changes without the other, the key
     * lands in title and the title in key.
     */
    public KeywordCondition(Parcel in) {
        this.title = in.readString();
        this.key = in.readString();
    }

    public static final Parcelable.Creator<KeywordCondition> CREATOR = new Parcelable.Creator<KeywordCondition>() {
        @Override
        public KeywordCondition createFromParcel(Parcel in) {
            return new KeywordCondition(in);
        }

        @Override
        public KeywordCondition[] newArray(int size) {
            return new KeywordCondition[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(key);
    }
}
