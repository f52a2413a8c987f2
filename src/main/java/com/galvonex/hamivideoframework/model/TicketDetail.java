/*
 * Holds one ticket record that Gson fills with fourteen string fields, and carries it through
 * Parcels. The nested Response adds a list of these records on top of whatever OttResponse
 * handles. At each level, the subclass writes its own fields after its parent's, and the matching
 * Parcel constructor reads them in that same order. Because of this, field order in writeToParcel
 * and in the Parcel constructor must always change together.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketDetail implements Parcelable {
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

    public TicketDetail() {
    }

    /**
     * Reads the fourteen strings in the exact order writeToParcel writes them; swapping two lines
     * would silently put one field's value into another.
     */
    protected TicketDetail(Parcel in) {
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

    /**
     * Android looks up this field to rebuild TicketDetail items, including when Response reads its
     * list.
     */
    public static final Creator<TicketDetail> CREATOR = new Creator<TicketDetail>() {
        @Override
        public TicketDetail createFromParcel(Parcel in) {
            return new TicketDetail(in);
        }

        @Override
        public TicketDetail[] newArray(int size) {
            return new TicketDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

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
     * Wraps the list under the JSON key ticketDetail; its Parcel layout is whatever OttResponse
     * writes, followed by a presence byte and then the list.
     */
    public static class Response extends OttResponse {

        @SerializedName("ticketDetail")
        List<TicketDetail> ticketDetail;

        public List<TicketDetail> getTicketDetail() {
            return ticketDetail;
        }

        public void setTicketDetail(List<TicketDetail> ticketDetail) {
            this.ticketDetail = ticketDetail;
        }

        @Override
        public String toString() {
            // Returns the response as JSON text from a fresh Gson instance; Gson also walks
            // superclass fields, so the values inherited from OttResponse appear too.
            return new Gson().toJson(this);
        }

        /**
         * Gson can still create instances through this protected no-argument constructor, because
         * it builds objects by reflection.
         */
        protected Response() {
        }

        /* For Parcelable */

        protected Response(Parcel in) {
            // The parent must read its share of the Parcel first, because writeToParcel writes the
            // parent's fields before the list.
            super(in);
            if (in.readByte() == 0x01) {
                ticketDetail = new ArrayList<TicketDetail>();
                // The TicketDetail class loader lets the Parcel find the CREATOR above for each
                // item.
                in.readList(ticketDetail, TicketDetail.class.getClassLoader());
            } else {
                ticketDetail = null;
            }
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Byte 0 for null and byte 1 before the list keep null distinct from an empty list on
            // the reading side.
            if (ticketDetail == null) {
                dest.writeByte((byte)(0x00));
            } else {
                dest.writeByte((byte)(0x01));
                dest.writeList(ticketDetail);
            }
        }
    }
}
