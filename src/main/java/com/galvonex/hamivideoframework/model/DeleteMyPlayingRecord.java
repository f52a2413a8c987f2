/*
 * Carries the id of a deleted playing record on top of the common OttResponse fields, which Gson
 * reads from the deleteRecordId key. It is parcelled as the parent's data first and then the id,
 * and toString renders the object as JSON.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DeleteMyPlayingRecord extends OttResponse {
    @SerializedName("deleteRecordId")
    private String deleteRecordId;

    public String getDeleteRecordId() {
        return deleteRecordId;
    }

    public void setDeleteRecordId(String deleteRecordId) {
        this.deleteRecordId = deleteRecordId;
    }

    /**
     * The parent constructor must run first so the parent's fields are read before the id,
     * matching writeToParcel.
     */
    protected DeleteMyPlayingRecord(Parcel in) {
        super(in);
        deleteRecordId = in.readString();

    }

    public static final Parcelable.Creator<DeleteMyPlayingRecord> CREATOR = new Parcelable.Creator<DeleteMyPlayingRecord>() {
        @Override
        public DeleteMyPlayingRecord createFromParcel(Parcel in) {
            return new DeleteMyPlayingRecord(in);
        }

        @Override
        public DeleteMyPlayingRecord[] newArray(int size) {
            return new DeleteMyPlayingRecord[size];
        }
    };

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(deleteRecordId);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
