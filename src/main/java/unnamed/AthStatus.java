/*
 * Parcelable holder for three strings that Gson maps to the JSON keys "0", "1" and "2". The parcel
 * constructor and writeToParcel must handle the strings in the same order, and toString prints the
 * Gson JSON form.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AthStatus implements Parcelable {

    @SerializedName("0")
    private String athStatusData0;

    @SerializedName("1")
    private String athStatusData1;

    @SerializedName("2")
    private String athStatusData2;

    /**
     * Reads the fields in the exact order writeToParcel writes them; reordering either side would
     * swap values across a parcel round trip.
     */
    public AthStatus(Parcel in) {
        this.athStatusData0 = in.readString();
        this.athStatusData1 = in.readString();
        this.athStatusData2 = in.readString();
    }

    public String getAthStatusData0() {
        return athStatusData0;
    }

    public String getAthStatusData1() {
        return athStatusData1;
    }

    public String getAthStatusData2() {
        return athStatusData2;
    }

    public static final Creator<AthStatus> CREATOR = new Creator<AthStatus>() {
        @Override
        public AthStatus createFromParcel(Parcel in) {
            return new AthStatus(in);
        }

        @Override
        public AthStatus[] newArray(int size) {
            return new AthStatus[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(athStatusData0);
        dest.writeString(athStatusData1);
        dest.writeString(athStatusData2);
    }

    /**
     * Leaves all three fields null, so the getters return null until Gson fills them.
     */
    public AthStatus() {
    }
}
