/*
 * Holds ten optional string entitlements that travel both as JSON, through Gson and the
 * SerializedName keys, and as a Parcelable through CREATOR. The Parcel constructor and
 * writeToParcel handle the fields in one fixed order that differs from declaration order. Parcel
 * strings carry no names, so the two methods must always change together. toString serializes the
 * whole object with Gson.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ServiceEntitlements implements Parcelable {
    public static final Creator<ServiceEntitlements> CREATOR = new Creator<ServiceEntitlements>() {
        @Override // android.os.Parcelable.Creator
        public ServiceEntitlements createFromParcel(Parcel in) {
            return new ServiceEntitlements(in);
        }

        @Override // android.os.Parcelable.Creator
        public ServiceEntitlements[] newArray(int size) {
            return new ServiceEntitlements[size];
        }
    };

    /**
     * Gson matches these JSON keys exactly, including case, so the Java field names never appear
     * in the JSON.
     */
    @SerializedName("Chtld")
    private String chtld;

    @SerializedName("Chtn")
    private String chtn;

    @SerializedName("Credit")
    private String credit;

    @SerializedName("DSIS")
    private String dsis;

    @SerializedName("Hinet")
    private String hinet;

    @SerializedName("MBMS")
    private String mbms;

    @SerializedName("OCSG")
    private String ocsg;

    @SerializedName("SMS")
    private String sms;

    @SerializedName("sports")
    private String sports;

    @SerializedName("ticket")
    private String ticket;

    public ServiceEntitlements(Parcel in) {
        // Reads in the same order that writeToParcel writes; a null string that was written reads
        // back as null.
        this.hinet = in.readString();
        this.credit = in.readString();
        this.chtn = in.readString();
        this.chtld = in.readString();
        this.ticket = in.readString();
        this.sports = in.readString();
        this.sms = in.readString();
        this.mbms = in.readString();
        this.dsis = in.readString();
        this.ocsg = in.readString();
    }

    /**
     * Leaves every field null; Gson can use this constructor and then fill fields by key.
     */
    public ServiceEntitlements() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hinet);
        dest.writeString(this.credit);
        dest.writeString(this.chtn);
        dest.writeString(this.chtld);
        dest.writeString(this.ticket);
        dest.writeString(this.sports);
        dest.writeString(this.sms);
        dest.writeString(this.mbms);
        dest.writeString(this.dsis);
        dest.writeString(this.ocsg);
    }

    public String getChtld() {
        return this.chtld;
    }

    public String getChtn() {
        return this.chtn;
    }

    public String getCredit() {
        return this.credit;
    }

    public String getDsis() {
        return this.dsis;
    }

    public String getHinet() {
        return this.hinet;
    }

    public String getMbms() {
        return this.mbms;
    }

    public String getOcsg() {
        return this.ocsg;
    }

    public String getSms() {
        return this.sms;
    }

    public String getSports() {
        return this.sports;
    }

    public String getTicket() {
        return this.ticket;
    }

    @Override
    public String toString() {
        // Gson omits null fields by default, so entitlements that were never set are left out of
        // the text rather than shown as null.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
