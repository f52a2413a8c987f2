/*
 * Groups tickets into titled sections. Each WrapTicketDetail holds a title, a count, an int type,
 * start and end time strings and a list of TicketDetail entries, all as public fields that Gson
 * fills. The nested Response reads three such sections from the ticketIsValid, ticketIsUsedup and
 * ticketIsExpire keys, on top of OttResponse's own fields, and getWrapTicketDetail puts them into
 * one list. Both classes are Parcelable, and their toString methods render the object as JSON
 * through Gson.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WrapTicketDetail implements Parcelable {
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

    @SerializedName("details")
    public List<TicketDetail> details;

    public static final Parcelable.Creator<WrapTicketDetail> CREATOR = new Parcelable.Creator<WrapTicketDetail>() {
        @Override
        public WrapTicketDetail createFromParcel(Parcel source) {
            return new WrapTicketDetail(source);
        }

        @Override
        public WrapTicketDetail[] newArray(int size) {
            return new WrapTicketDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.counts);
        dest.writeInt(this.type);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // details is written with no presence marker, unlike the lists in VodMetaData, so the
        // reader cannot restore a null list.
        dest.writeList(this.details);
    }

    public WrapTicketDetail() {
    }

    protected WrapTicketDetail(Parcel in) {
        this.title = in.readString();
        this.counts = in.readInt();
        this.type = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // Always allocates the list before reading into it, so details is never null after
        // unparceling.
        this.details = new ArrayList<>();
        in.readList(this.details, TicketDetail.class.getClassLoader());
    }

    @Override
    public String toString() {
        // Serializes the whole object, nested details included, with a new Gson instance on each
        // call.
        return new Gson().toJson(this);
    }

    public interface Type {
        String all = "0";
        String ExpiredSpecified = "1";
        String NotExpiredSpecified = "2";
        String NotExpiredSystem = "4";
        String NotUsed = "16";
        String Used = "8";
        String Valid = "84";
        String Expire = "81";
        String NotCancel = "64";
        String Cancel = "32";
    }

    public static class Response extends OttResponse {
        @SerializedName("ticketIsUsedup")
        WrapTicketDetail ticketIsUsedup;

        @SerializedName("ticketIsExpire")
        WrapTicketDetail ticketIsExpire;

        @SerializedName("ticketIsValid")
        WrapTicketDetail ticketIsValid;

        /**
         * Not annotated. Both constructors shown run this initializer, so getWrapTicketDetail
         * always has a list to clear.
         */
        List<WrapTicketDetail> wrapticketDetail = new ArrayList<>();

        /**
         * Refills the shared list on each call in the order valid, used up, expired, which differs
         * from the parcel order. Clearing first keeps repeated calls at three entries, but each
         * call returns the same list instance, and a section absent from the response is added as
         * null.
         */
        public List<WrapTicketDetail> getWrapTicketDetail() {
            wrapticketDetail.clear();
            wrapticketDetail.add(ticketIsValid);
            wrapticketDetail.add(ticketIsUsedup);
            wrapticketDetail.add(ticketIsExpire);
            return wrapticketDetail;
        }

        protected Response() {
        }

        protected Response(Parcel in) {
            // The parent's fields come first in the stream, so writeToParcel must call
            // super.writeToParcel before writing the three sections in this same order: used up,
            // expired, valid.
            super(in);
            this.ticketIsUsedup = in.readParcelable(WrapTicketDetail.class.getClassLoader());
            this.ticketIsExpire = in.readParcelable(WrapTicketDetail.class.getClassLoader());
            this.ticketIsValid = in.readParcelable(WrapTicketDetail.class.getClassLoader());
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.ticketIsUsedup, flags);
            dest.writeParcelable(this.ticketIsExpire, flags);
            dest.writeParcelable(this.ticketIsValid, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Declared on Response itself so that unparceling a Response rebuilds the subclass with
         * its three sections, not just the parent's fields.
         */
        public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }

}
