/*
 * Ticket summary mapped from JSON by Gson field names and passed between components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: title, counts, type, startTime, endTime, then details. TicketStatus extends OttResponse
 * and nests three summaries, for valid, used-up and expired tickets. Its parcel carries the
 * superclass fields before those three.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketSummary implements Parcelable {

    @SerializedName("details")
    public List<TicketInfo> details;

    @SerializedName("title")
    public String title;

    @SerializedName("counts")
    public int counts;

    @SerializedName("type")
    public int type;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("endTime")
    public String endTime;

    public TicketSummary(Parcel in) {
        title = in.readString();
        counts = in.readInt();
        type = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        // A fresh list is created first because readList fills an existing list rather than
        // returning one.
        details = new ArrayList<>();
        in.readList(details,TicketInfo.class.getClassLoader());
    }

    public TicketSummary() {}

    /**
     * Parcelable requires this CREATOR to rebuild instances from a Parcel or to allocate typed
     * arrays.
     */
    public static final Creator<TicketSummary> CREATOR = new Creator<TicketSummary>() {
        @Override
        public TicketSummary createFromParcel(Parcel in) {
            return new TicketSummary(in);
        }

        @Override
        public TicketSummary[] newArray(int size) {
            return new TicketSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(counts);
        dest.writeInt(type);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeList(details);
    }

    public static class TicketStatus extends OttResponse {
        /**
         * This field has no annotation, so Gson uses its field name; toString therefore also
         * includes whatever the last getWrapTicketDetail call put in it.
         */
        List<TicketSummary> wrapticketDetail = new ArrayList<>();

        @SerializedName("ticketIsUsedup")
        TicketSummary ticketIsUsedup;

        @SerializedName("ticketIsExpire")
        TicketSummary ticketIsExpire;

        @SerializedName("ticketIsValid")
        TicketSummary ticketIsValid;

        public TicketStatus(Parcel in) {
            // The superclass reads its part first, then the three summaries are read in the order
            // they were written: used up, expired, valid.
            super(in);
            ticketIsUsedup = in.readParcelable(TicketSummary.class.getClassLoader());
            ticketIsExpire = in.readParcelable(TicketSummary.class.getClassLoader());
            ticketIsValid = in.readParcelable(TicketSummary.class.getClassLoader());
        }

        public TicketStatus() {}

        public static final Creator<TicketStatus> CREATOR = new Creator<TicketStatus>() {
            @Override
            public TicketStatus createFromParcel(Parcel in) {
                return new TicketStatus(in);
            }

            @Override
            public TicketStatus[] newArray(int size) {
                return new TicketStatus[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(ticketIsUsedup,flags);
            dest.writeParcelable(ticketIsExpire,flags);
            dest.writeParcelable(ticketIsValid,flags);
        }

        public List<TicketSummary> getWrapTicketDetail() {
            // Clears and refills the same list on every call, so a list returned earlier changes
            // too. Its order is valid, used up, expired, unlike the parcel order, and missing
            // summaries are added as null entries.
            wrapticketDetail.clear();
            wrapticketDetail.add(ticketIsValid);
            wrapticketDetail.add(ticketIsUsedup);
            wrapticketDetail.add(ticketIsExpire);
            return wrapticketDetail;
        }

        @Override
        public String toString() {
            // A new Gson is created on each call, and the output includes the nested summaries
            // with their details.
            return new Gson().toJson(this);
        }
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
