/*
 * Holds one playable source entry that Gson fills from JSON keys such as url, drmType and quality,
 * and carries it across Android processes as a Parcelable. The nested Response adds a list of
 * these entries, under the ticketDetail key, to the inherited OttResponse fields. A Response is
 * parcelled as the parent's fields, then a presence byte, then the list, and each element is
 * written and rebuilt through this class's writeToParcel, Parcel constructor and CREATOR.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentURLInfo  implements Parcelable {

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @SerializedName("drmType")
    public String drmType;

    @SerializedName("drmDeviceId")
    public String drmDeviceId;


    @SerializedName("vodId")
    public String vodId;

    @SerializedName("appId")
    public String appId;

    @SerializedName("appSecret")
    public String appSecret;

    @SerializedName("vrType")
    public String vrType;

    @SerializedName("vrSrc")
    public String vrSrc;

    @SerializedName("quality")
    public String quality;

    public static class Response extends OttResponse {
        @SerializedName("ticketDetail")
        List<ContentURLInfo> ticketDetail;

        public List<ContentURLInfo> getTicketDetail() {
            return ticketDetail;
        }

        public void setTicketDetail(List<ContentURLInfo> ticketDetail) {
            this.ticketDetail = ticketDetail;
        }


        @Override
        public String toString() {
            // Serializes the whole response, list included, back to JSON with a fresh Gson
            // instance, so the output uses the SerializedName keys.
            return new Gson().toJson(this);
        }


        protected Response() {
            super();
        }

        protected Response(Parcel in) {
            super(in);
            // Reads the flag byte written by writeToParcel: 0x01 means a list follows, and any
            // other value leaves ticketDetail null, so a null list survives the round trip instead
            // of becoming empty.
            if (in.readByte() == 0x01) {
                ticketDetail = new ArrayList<ContentURLInfo>();
                in.readList(ticketDetail, ContentURLInfo.class.getClassLoader());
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
            // The flag byte must come after the parent's data and before the list, matching the
            // read order in the Parcel constructor.
            if (ticketDetail == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(ticketDetail);
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten strings are written in a fixed order that the Parcel constructor reads back one
        // for one, so adding or reordering a field means changing both places.
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.drmType);
        dest.writeString(this.drmDeviceId);
        dest.writeString(this.vodId);
        dest.writeString(this.appId);
        dest.writeString(this.appSecret);
        dest.writeString(this.vrType);
        dest.writeString(this.vrSrc);
        dest.writeString(this.quality);
    }

    public ContentURLInfo() {
    }

    protected ContentURLInfo(Parcel in) {
        this.type = in.readString();
        this.url = in.readString();
        this.drmType = in.readString();
        this.drmDeviceId = in.readString();
        this.vodId = in.readString();
        this.appId = in.readString();
        this.appSecret = in.readString();
        this.vrType = in.readString();
        this.vrSrc = in.readString();
        this.quality = in.readString();
    }

    public static final Parcelable.Creator<ContentURLInfo> CREATOR = new Parcelable.Creator<ContentURLInfo>() {
        @Override
        public ContentURLInfo createFromParcel(Parcel source) {
            return new ContentURLInfo(source);
        }

        @Override
        public ContentURLInfo[] newArray(int size) {
            return new ContentURLInfo[size];
        }
    };
}
