/*
 * Holds a lightweight VOD record that Gson fills from JSON keys and that passes between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must keep the same field
 * order, and getStartTime turns the contractStart text into epoch seconds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class VodLite implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel; it delegates to the
     * parcel constructor.
     */
    public static final Parcelable.Creator<VodLite> CREATOR = new Parcelable.Creator<VodLite>() {
        @Override // android.os.Parcelable.Creator
        public VodLite createFromParcel(Parcel parcel) {
            return new VodLite(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public VodLite[] newArray(int size) {
            return new VodLite[size];
        }
    };

    @SerializedName("contentId")
    public String contentId;

    @SerializedName("contentTitle")
    public String contentTitle;

    @SerializedName("contractEnd")
    public String contractEnd;

    @SerializedName("contractStart")
    public String contractStart;

    @SerializedName("displayVolume")
    public String displayVolume;

    @SerializedName("seriesNumber")
    public String seriesNumber;

    @SerializedName("titleContainsDone")
    public String titleContainsDone;

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them (contractStart before
     * contractEnd, unlike the declaration order); changing one order without the other shifts
     * every later field.
     */
    public VodLite(Parcel parcel) {
        this.contentId = parcel.readString();
        this.contentTitle = parcel.readString();
        this.contractStart = parcel.readString();
        this.contractEnd = parcel.readString();
        this.seriesNumber = parcel.readString();
        this.titleContainsDone = parcel.readString();
        this.displayVolume = parcel.readString();
    }

    /** Contract start in epoch seconds; falls back to the current time when it cannot be parsed. */
    public long getStartTime() {
        // Starts as the current time, so a null or unparsable contractStart makes the method
        // return the current time.
        Date date = new Date();
        try {
            // The text must match yyyy-MM-dd HH:mm:ss and is read as Asia/Taipei time; each call
            // builds its own formatter.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            date = format.parse(this.contractStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Integer division drops the milliseconds, so 1999 ms becomes 1 second.
        return date.getTime() / 1000L;
    }

    @Override
    public String toString() {
        return "VodLite{contentId='" + this.contentId + "', contentTitle='" + this.contentTitle + "', contractStart='" + this.contractStart + "', contractEnd='" + this.contractEnd + "', seriesNumber='" + this.seriesNumber + "', titleContainsDone='" + this.titleContainsDone + "', displayVolume='" + this.displayVolume + "'}";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.contentId);
        parcel.writeString(this.contentTitle);
        parcel.writeString(this.contractStart);
        parcel.writeString(this.contractEnd);
        parcel.writeString(this.seriesNumber);
        parcel.writeString(this.titleContainsDone);
        parcel.writeString(this.displayVolume);
    }
}
