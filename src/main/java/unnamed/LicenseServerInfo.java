/*
 * Holds a license server's url, mapped from JSON by Gson. It is carried through a Parcel as that
 * single string, which writeToParcel writes and the Parcel constructor reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The license server of a DRM entry of the content URL answer (drmInfo[].licenseServerInfo).
 */
public class LicenseServerInfo implements Parcelable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * Parcel strings keep null, so a missing url stays null after the round trip.
     */
    public LicenseServerInfo(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Parcelable.Creator<LicenseServerInfo> CREATOR = new Parcelable.Creator<LicenseServerInfo>() {
        @Override
        public LicenseServerInfo createFromParcel(Parcel in) {
            return new LicenseServerInfo(in);
        }

        @Override
        public LicenseServerInfo[] newArray(int size) {
            return new LicenseServerInfo[size];
        }
    };
}
