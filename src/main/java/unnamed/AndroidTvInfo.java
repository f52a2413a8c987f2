/*
 * Carries a single androidTV string that Gson fills from the JSON field of that name and that
 * Android passes as a Parcelable by writing and reading just that string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AndroidTvInfo implements Parcelable {

    public static final Creator<AndroidTvInfo> CREATOR = new Creator<AndroidTvInfo>() {
        public AndroidTvInfo createFromParcel(Parcel parcel) {
            return new AndroidTvInfo(parcel);
        }

        public AndroidTvInfo[] newArray(int size) {
            return new AndroidTvInfo[size];
        }
    };
    @SerializedName("androidTV")
    private String androidTV;

    public AndroidTvInfo() {
    }

    public AndroidTvInfo(Parcel in) {
        this.androidTV = in.readString();
    }

    public String getAndroidTV() {
        return androidTV;
    }

    @Override
    public String toString() {
        // Returns the JSON Gson produces for this object rather than a hand-built description.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidTV);
    }
}
