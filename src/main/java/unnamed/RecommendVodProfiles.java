/*
 * Response holding a list of Product entries that Gson fills from the recommendVodUserProfile key,
 * and that travels between components as a Parcel. Only the list is written and read, preceded by
 * a presence byte, so a null list survives the round trip as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecommendVodProfiles extends OttResponse {

    @SerializedName("recommendVodUserProfile")
    private List<Product> recommendVodUserProfile;

    public RecommendVodProfiles() {
    }

    /**
     * Reads exactly what writeToParcel writes: one flag byte, then the list if the flag is 0x01;
     * no parent-class fields are read.
     */
    public RecommendVodProfiles(Parcel in) {
        if (in.readByte() == 0x01) {
            recommendVodUserProfile = new ArrayList<Product>();
            in.readList(recommendVodUserProfile, Product.class.getClassLoader());
        } else {
            recommendVodUserProfile = null;
        }
    }

    public List<Product> getRecommendVodUserProfile() {
        return recommendVodUserProfile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 0x00 tells the reader to leave the field null rather than build an empty list.
        if (recommendVodUserProfile == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(recommendVodUserProfile);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RecommendVodProfiles> CREATOR = new Parcelable.Creator<RecommendVodProfiles>() {
        @Override
        public RecommendVodProfiles createFromParcel(Parcel in) {
            return new RecommendVodProfiles(in);
        }

        @Override
        public RecommendVodProfiles[] newArray(int size) {
            return new RecommendVodProfiles[size];
        }
    };

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
