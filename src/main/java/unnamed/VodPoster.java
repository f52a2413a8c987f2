/*
 * Holds a single poster image id, filled from the JSON key imageId via Gson and passed between
 * Android components as a Parcelable whose only parcel content is that string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VodPoster implements Parcelable {

    @SerializedName("imageId")
    private String imageId;

    public String getImageId() {
        return imageId;
    }

    @Override
    public String toString() {
        return "VodPoster{" +
                "imageId='" + imageId + '\'' +
                '}';
    }

    public VodPoster() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageId);
    }

    /**
     * Must read fields in the same order that writeToParcel writes them, which is currently a
     * single string.
     */
    public VodPoster(Parcel in) {
        this.imageId = in.readString();
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    /**
     * Android uses this creator to rebuild instances and to size arrays, delegating to the Parcel
     * constructor.
     */
    public static final Creator<VodPoster> CREATOR = new Creator<VodPoster>() {
        @Override
        public VodPoster createFromParcel(Parcel source) {
            return new VodPoster(source);
        }

        @Override
        public VodPoster[] newArray(int size) {
            return new VodPoster[size];
        }
    };
}
