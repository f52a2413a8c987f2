/*
 * Holds a playback license's timing values as strings, filled by Gson from the JSON keys named in
 * the annotations and passed between Android components as a Parcelable. The parcel constructor
 * and writeToParcel must handle the five fields in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlayingLicenseInfo implements Parcelable {

    public static final Creator<PlayingLicenseInfo> CREATOR = new Creator() {

        public PlayingLicenseInfo createFromParcel(Parcel in) {
            return new PlayingLicenseInfo(in);
        }

        public PlayingLicenseInfo[] newArray(int size) {
            return new PlayingLicenseInfo[size];
        }
    };
    @SerializedName("licenseStartTime")
    private String licenseStartTime;
    @SerializedName("licenseEndTime")
    private String licenseEndTime;
    @SerializedName("licenseDuration")
    private String licenseDuration;
    @SerializedName("renewDelay")
    private String renewDelay;
    @SerializedName("renewRetryInterval")
    private String renewRetryInterval;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * values into the wrong fields.
     */
    public PlayingLicenseInfo(Parcel in) {
        licenseStartTime = in.readString();
        licenseEndTime = in.readString();
        licenseDuration = in.readString();
        renewDelay = in.readString();
        renewRetryInterval = in.readString();
    }

    /**
     * Leaves every field null; Gson can still set them by reflection.
     */
    public PlayingLicenseInfo() {
    }

    public String getLicenseStartTime() {
        return licenseStartTime;
    }

    public String getLicenseEndTime() {
        return licenseEndTime;
    }

    public String getLicenseDuration() {
        return licenseDuration;
    }

    public String getRenewDelay() {
        return renewDelay;
    }

    public String getRenewRetryInterval() {
        return renewRetryInterval;
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "PlayingLicenseInfo{licenseStartTime='" + licenseStartTime + '\'' + ", licenseEndTime='" + licenseEndTime + '\'' + ", licenseDuration='" + licenseDuration + '\'' + ", renewDelay='" + renewDelay + '\'' + ", renewRetryInterval='" + renewRetryInterval + '\'' + '}';
    }

    /**
     * Null fields round-trip as null through writeString and readString.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(licenseStartTime);
        dest.writeString(licenseEndTime);
        dest.writeString(licenseDuration);
        dest.writeString(renewDelay);
        dest.writeString(renewRetryInterval);
    }
}
