/*
 * Gson model of one redemption record (event name, code, time, type, authorized products and
 * ticket data), plus two OttResponse wrappers: one for a single record and one for a list of them.
 * A whole record crosses a parcel as a single JSON string. Each wrapper writes its superclass
 * fields first and then the record or the list, so reading must follow the same order. The redeem
 * time is kept as a string and parsed on demand with a fixed yyyy-MM-dd HH:mm:ss pattern.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RedeemInfo implements Parcelable {

    /**
     * A record goes through a parcel as its JSON (toString), since its ProductAuthorization
     * elements are not Parcelable.
     */
    public static final Parcelable.Creator<RedeemInfo> CREATOR = new Creator<RedeemInfo>() {
        @Override
        public RedeemInfo createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), RedeemInfo.class);
        }

        @Override
        public RedeemInfo[] newArray(int size) {
            return new RedeemInfo[size];
        }
    };

    @SerializedName("eventName")
    String eventName;
    /**
     * The JSON key productInfo maps to this field, whose name differs from the key.
     */
    @SerializedName("productInfo")
    List<ProductAuthorization> productAuthorization;
    @SerializedName("redeemCode")
    String redeemCode;
    @SerializedName("redeemTime")
    String redeemTime;
    @SerializedName("redeemType")
    String redeemType;
    /**
     * Elements are untyped, so Gson builds them as generic maps, lists, strings, doubles or
     * booleans.
     */
    @SerializedName("ticketInfo")
    List<Object> ticketInfo;

    public String getEventName() {
        return eventName;
    }

    public List<ProductAuthorization> getProductAuthorization() {
        return productAuthorization;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    /**
     * Reformats redeemTime into the given Joda pattern, e.g. pattern "HH:mm" turns a stored
     * 09:05:30 into "09:05"; any exception from parsing or formatting, such as text not matching
     * the fixed pattern, is printed and yields null.
     */
    public String getRedeemTime(String pattern) {
        try {
            DateTimeFormatter da = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // The formatter has no zone set, so the time is read in the default time zone.
            DateTime date = da.parseDateTime(this.redeemTime);
            return DateTimeFormat.forPattern(pattern).print(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same parse without reformatting; it returns null on failure, so callers must check before
     * comparing dates.
     */
    public DateTime getRedeemTimeAsDateTime() {
        try {
            DateTimeFormatter da = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            return da.parseDateTime(this.redeemTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRedeemTime() {
        return redeemTime;
    }

    public String getRedeemType() {
        return redeemType;
    }

    public List<Object> getTicketInfo() {
        return ticketInfo;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setProductAuthorization(List<ProductAuthorization> productAuthorization) {
        this.productAuthorization = productAuthorization;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public void setRedeemTime(String redeemTime) {
        this.redeemTime = redeemTime;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    public void setTicketInfo(List<Object> ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toString());
    }

    /**
     * Response carrying one record under the JSON key redeemInfo.
     */
    public static class SingleRedeemWrapper extends OttResponse {
        @SerializedName("redeemInfo")
        RedeemInfo redeemInfo;

        public static final Parcelable.Creator<SingleRedeemWrapper> CREATOR = new Creator<SingleRedeemWrapper>() {
            @Override
            public SingleRedeemWrapper createFromParcel(Parcel source) {
                return new SingleRedeemWrapper(source);
            }

            @Override
            public SingleRedeemWrapper[] newArray(int size) {
                return new SingleRedeemWrapper[size];
            }
        };

        public SingleRedeemWrapper(Parcel in) {
            super(in);
            // readValue restores the record through the RedeemInfo CREATOR found via this class
            // loader, that is, from its JSON string; a null record written by writeValue comes
            // back as null.
            redeemInfo = (RedeemInfo) in.readValue(RedeemInfo.class.getClassLoader());
        }

        /**
         * Gives Gson a no-arg constructor for building the wrapper from JSON.
         */
        public SingleRedeemWrapper() {
            super();
        }

        public RedeemInfo getRedeemInfo() {
            return redeemInfo;
        }

        public void setRedeemInfo(RedeemInfo redeemInfo) {
            this.redeemInfo = redeemInfo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeValue(redeemInfo);
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public String toString() {
            // Gson includes the inherited OttResponse fields in this JSON as well.
            return new Gson().toJson(this);
        }
    }

    /**
     * Response carrying a list of records under the same redeemInfo key.
     */
    public static class RedeemListWrapper extends OttResponse {
        @SerializedName("redeemInfo")
        List<RedeemInfo> redeemInfo;

        public static final Creator<RedeemListWrapper> CREATOR = new Creator<RedeemListWrapper>() {
            @Override
            public RedeemListWrapper createFromParcel(Parcel source) {
                return new RedeemListWrapper(source);
            }

            @Override
            public RedeemListWrapper[] newArray(int size) {
                return new RedeemListWrapper[size];
            }
        };

        public RedeemListWrapper(Parcel in) {
            super(in);
            // A leading flag byte separates a null list (0x00) from a present one (0x01), because
            // readList can only fill an existing list; an empty list is written with 0x01 and
            // comes back empty, not null.
            if (in.readByte() == 0x01) {
                redeemInfo = new ArrayList<RedeemInfo>();
                // Each element is rebuilt through RedeemInfo's CREATOR from the JSON string its
                // writeToParcel stored.
                in.readList(redeemInfo, RedeemInfo.class.getClassLoader());
            } else {
                redeemInfo = null;
            }
        }

        public RedeemListWrapper() {
            super();
        }

        public List<RedeemInfo> getRedeemInfo() {
            return redeemInfo;
        }

        public void setRedeemInfo(List<RedeemInfo> redeemInfo) {
            this.redeemInfo = redeemInfo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // This flag must be written before the list, matching the read order in the parcel
            // constructor.
            if (redeemInfo == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(redeemInfo);
            }
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
