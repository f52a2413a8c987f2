/*
 * Plain ticket record filled by Gson from the annotated JSON keys and carried between components
 * as a Parcelable. Every field is a string as received, including times and price, so any numeric
 * or time use needs parsing by the caller. writeToParcel and the Parcel constructor handle the
 * fourteen fields in one fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TicketInfo implements Parcelable {
    @SerializedName("ticketSeq")
    public String ticketSeq;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("status")
    public String status;
    @SerializedName("used")
    public String used;
    @SerializedName("consumptionSeq")
    public String consumptionSeq;
    @SerializedName("consumptionTime")
    public String consumptionTime;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("price")
    public String price;
    @SerializedName("authEndTime")
    public String authEndTime;
    @SerializedName("currentTime")
    public String currentTime;


    /**
     * No-argument constructor, used when fields are set directly or by Gson.
     */
    public TicketInfo() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; adding a field needs the same
     * position on both sides.
     */
    public TicketInfo(Parcel in) {
        ticketSeq = in.readString();
        projectId = in.readString();
        projectName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        status = in.readString();
        used = in.readString();
        consumptionSeq = in.readString();
        consumptionTime = in.readString();
        productId = in.readString();
        productName = in.readString();
        price = in.readString();
        authEndTime = in.readString();
        currentTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string in declaration order; writeString keeps null values as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketSeq);
        dest.writeString(projectId);
        dest.writeString(projectName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(status);
        dest.writeString(used);
        dest.writeString(consumptionSeq);
        dest.writeString(consumptionTime);
        dest.writeString(productId);
        dest.writeString(productName);

        dest.writeString(price);
        dest.writeString(authEndTime);
        dest.writeString(currentTime);
    }

    /**
     * Creator used by Android to rebuild TicketInfo objects and arrays from a Parcel.
     */
    public static final Creator<TicketInfo> CREATOR = new Creator<TicketInfo>() {
        @Override
        public TicketInfo createFromParcel(Parcel in) {
            return new TicketInfo(in);
        }

        @Override
        public TicketInfo[] newArray(int size) {
            return new TicketInfo[size];
        }
    };
}
