/*
 * Carries four raw string values parsed by Gson from JSON and passes them between Android
 * components as a Parcelable. Nothing here parses or validates them, so a missing key stays null,
 * and callers must convert and null-check the strings themselves. The Parcel constructor reads the
 * strings in the same order writeToParcel writes them.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VodOpeningEndingInfo implements Parcelable{
    @SerializedName("openingStartSec")
    private String openingStartSec;

    @SerializedName("openingEndSec")
    private String openingEndSec;

    @SerializedName("endingStartSec")
    private String endingStartSec;

    @SerializedName("endingEndSec")
    private String endingEndSec;

    public String getOpeningStartSec() {
        return openingStartSec;
    }

    public void setOpeningStartSec(String openingStartSec) {
        this.openingStartSec = openingStartSec;
    }

    public String getOpeningEndSec() {
        return openingEndSec;
    }

    public void setOpeningEndSec(String openingEndSec) {
        this.openingEndSec = openingEndSec;
    }

    public String getEndingStartSec() {
        return endingStartSec;
    }

    public void setEndingStartSec(String endingStartSec) {
        this.endingStartSec = endingStartSec;
    }

    public String getEndingEndSec() {
        return endingEndSec;
    }

    public void setEndingEndSec(String endingEndSec) {
        this.endingEndSec = endingEndSec;
    }

    @Override
    public String toString() {
        return "VodOpeningEndingInfo{" +
                "openingStartSec='" + openingStartSec + '\'' +
                ", openingEndSec='" + openingEndSec + '\'' +
                ", endingStartSec='" + endingStartSec + '\'' +
                ", endingEndSec='" + endingEndSec + '\'' +
                '}';
    }

    public VodOpeningEndingInfo() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; writeString and readString
     * carry null as null, so absent keys survive the round trip.
     */
    protected VodOpeningEndingInfo(Parcel in) {
        this.openingStartSec = in.readString();
        this.openingEndSec = in.readString();
        this.endingStartSec = in.readString();
        this.endingEndSec = in.readString();
    }

    /**
     * Any change to this order must be mirrored in the Parcel constructor, or every later string
     * lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.openingStartSec);
        dest.writeString(this.openingEndSec);
        dest.writeString(this.endingStartSec);
        dest.writeString(this.endingEndSec);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to recreate instances from a parcel; it calls the protected
     * constructor.
     */
    public static final Parcelable.Creator<VodOpeningEndingInfo> CREATOR = new Parcelable.Creator<VodOpeningEndingInfo>() {
        @Override
        public VodOpeningEndingInfo createFromParcel(Parcel source) {
            return new VodOpeningEndingInfo(source);
        }

        @Override
        public VodOpeningEndingInfo[] newArray(int size) {
            return new VodOpeningEndingInfo[size];
        }
    };
}
