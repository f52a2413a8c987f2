/*
 * Groups playback-history records under a category id with a total count. Its nested Response
 * wraps a list of such groups together with the returnCode and returnMessage inherited from
 * OttResponse. Gson fills both types from JSON. For Parcel transport, each list is preceded by a
 * presence byte so that a null list and an empty list come back distinct. Response writes the
 * parent Parcel format first and then appends its list, and each class supplies its own CREATOR
 * for rebuilding.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayingRecordCategory implements Parcelable {

    @SerializedName("categoryId")
    private String categoryId;

    /**
     * An int taken from the JSON independently of playingRecords, so it can differ from the list
     * size; when the key is absent it stays 0.
     */
    @SerializedName("totalRecord")
    private int totalRecord;

    @SerializedName("playingRecord")
    private List<PlayingRecord> playingRecords;

    public PlayingRecordCategory() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<PlayingRecord> getPlayingRecords() {
        return playingRecords;
    }

    public void setPlayingRecords(List<PlayingRecord> playingRecords) {
        this.playingRecords = playingRecords;
    }

    @Override
    public String toString() {
        return "PlayingRecordCategory{" +
                "categoryId='" + categoryId + '\'' +
                ", totalRecord=" + totalRecord +
                ", playingRecords=" + playingRecords +
                '}';
    }

    protected PlayingRecordCategory(Parcel in) {
        categoryId = in.readString();
        totalRecord = in.readInt();
        // Byte 1 means a list follows; any other value leaves the field null, matching the 0 that
        // is written for a null list.
        if (in.readByte() == 0x01) {
            playingRecords = new ArrayList<PlayingRecord>();
            // Elements are rebuilt with PlayingRecord's class loader and appended to the fresh
            // list.
            in.readList(playingRecords, PlayingRecord.class.getClassLoader());
        } else {
            playingRecords = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeInt(totalRecord);
        if (playingRecords == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes the size and then each element through writeValue, so each
            // PlayingRecord goes through its own writeToParcel.
            dest.writeList(playingRecords);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlayingRecordCategory> CREATOR = new Parcelable.Creator<PlayingRecordCategory>() {
        @Override
        public PlayingRecordCategory createFromParcel(Parcel in) {
            return new PlayingRecordCategory(in);
        }

        @Override
        public PlayingRecordCategory[] newArray(int size) {
            return new PlayingRecordCategory[size];
        }
    };

    /**
     * Adds the category list to the inherited status fields; Gson reads it from the key
     * playingRecordCategory.
     */
    public static class Response extends OttResponse {

        @SerializedName("playingRecordCategory")
        private List<PlayingRecordCategory> playingRecordCategoryList;

        public Response() {
        }

        public List<PlayingRecordCategory> getPlayingRecordCategoryList() {
            return playingRecordCategoryList;
        }

        public void setPlayingRecordCategoryList(List<PlayingRecordCategory> playingRecordCategoryList) {
            this.playingRecordCategoryList = playingRecordCategoryList;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "playingRecordCategoryList=" + playingRecordCategoryList +
                    "} " + super.toString();
        }

        protected Response(Parcel in) {
            // Must run before the list is read, because the parent's code and message come first
            // in the parcel; see writeToParcel below.
            super(in);
            if (in.readByte() == 0x01) {
                playingRecordCategoryList = new ArrayList<PlayingRecordCategory>();
                in.readList(playingRecordCategoryList, PlayingRecordCategory.class.getClassLoader());
            } else {
                playingRecordCategoryList = null;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes code and message ahead of the presence byte, which gives the order the Parcel
            // constructor reads back.
            super.writeToParcel(dest, flags);
            if (playingRecordCategoryList == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(playingRecordCategoryList);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Hides the parent's CREATOR. Android looks up CREATOR on the concrete class, so a
         * Response parcel is rebuilt as a Response and keeps its list.
         */
        public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }
}
