/*
 * Holds a recommendation reply that Gson fills from the JSON keys returnCode, returnMessage and
 * recommendVod, and carries it between Android components as a Parcelable. The Parcel constructor
 * reads in the same order that writeToParcel writes: two strings, a presence byte, then the
 * element list when that byte is 1. CREATOR is what Android calls to rebuild instances from a
 * Parcel.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecommendVod implements Parcelable {

    @SerializedName("returnCode")
    private String returnCode;
    @SerializedName("returnMessage")
    private String returnMessage;
    @SerializedName("recommendVod")
    private List<Element> recommendVod;
    /**
     * These two fields have no SerializedName and are not written to the Parcel, so their values
     * do not survive a parcel round trip.
     */
    public String myproductid;
    public String myproductname; // 自己的商品名稱

    public RecommendVod() {
    }

    public List<Element> getRecommendVod() {
        return recommendVod;
    }

    public void setRecommendVod(List<Element> recommendVod) {
        this.recommendVod = recommendVod;
    }

    protected RecommendVod(Parcel in) {
        returnCode = in.readString();
        returnMessage = in.readString();
        // Byte 1 means a list was written; any other byte leaves the list null, so a null list
        // comes back as null rather than as an empty list.
        if (in.readByte() == 0x01) {
            recommendVod = new ArrayList<Element>();
            in.readList(recommendVod, Program.class.getClassLoader());
        } else {
            recommendVod = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMessage);
        if (recommendVod == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(recommendVod);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RecommendVod> CREATOR = new Parcelable.Creator<RecommendVod>() {
        @Override
        public RecommendVod createFromParcel(Parcel in) {
            return new RecommendVod(in);
        }

        @Override
        public RecommendVod[] newArray(int size) {
            return new RecommendVod[size];
        }
    };
}
