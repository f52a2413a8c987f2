/*
 * Holds a short VOD record of seven string fields taken from JSON and carries it through Parcels.
 * getStartTime converts contractStart into seconds since the epoch. The Parcel constructor and
 * writeToParcel move the seven strings in one fixed order, which must stay matched.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class VodLite implements Parcelable {

    @SerializedName("contentId")
    public String contentId;
    @SerializedName("contentTitle")
    public String contentTitle;
    @SerializedName("contractStart")
    public String contractStart;
    @SerializedName("contractEnd")
    public String contractEnd;
    @SerializedName("seriesNumber")
    public String seriesNumber;
    @SerializedName("titleContainsDone")
    public String titleContainsDone;
    @SerializedName("displayVolume")
    public String displayVolume;

    /**
     * Parses contractStart as yyyy-MM-dd HH:mm:ss in Asia/Taipei time and divides by 1000, so a
     * parse giving 1700000000500 ms returns 1700000000 and the milliseconds are dropped. If
     * contractStart is null or does not match the pattern, the exception is printed and the result
     * is the current time in seconds, because date starts as new Date().
     */
    public long getStartTime() {
        Date date = new Date();

        try {
            // A new formatter is built on every call; SimpleDateFormat is not thread-safe, so a
            // fresh instance avoids sharing one across threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            date = sdf.parse(this.contractStart);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime() / 1000;
    }

    @Override
    public String toString() {
        String result = "VodLite{" +
                "contentId='" + contentId + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", contractStart='" + contractStart + '\'' +
                ", contractEnd='" + contractEnd + '\'' +
                ", seriesNumber='" + seriesNumber + '\'' +
                ", titleContainsDone='" + titleContainsDone + '\'' +
                ", displayVolume='" + displayVolume + '\'' +
                '}';
        return result;
    }

    /* For Parcelable */

    protected VodLite(Parcel in) {
        // Reads the seven strings in the same order writeToParcel writes them.
        contentId = in.readString();
        contentTitle = in.readString();
        contractStart = in.readString();
        contractEnd = in.readString();
        seriesNumber = in.readString();
        titleContainsDone = in.readString();
        displayVolume = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(contentTitle);
        dest.writeString(contractStart);
        dest.writeString(contractEnd);
        dest.writeString(seriesNumber);
        dest.writeString(titleContainsDone);
        dest.writeString(displayVolume);
    }

    /**
     * Android looks up this field to rebuild VodLite instances through the protected Parcel
     * constructor.
     */
    public static final Creator<VodLite> CREATOR = new Creator<VodLite>() {
        @Override
        public VodLite createFromParcel(Parcel in) {
            return new VodLite(in);
        }

        @Override
        public VodLite[] newArray(int size) {
            return new VodLite[size];
        }
    };}
