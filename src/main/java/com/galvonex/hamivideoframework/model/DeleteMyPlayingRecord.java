package com.galvonex.hamivideoframework.model;

import android.os.Parcel;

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
     * The OttResponse part is read first, matching writeToParcel, and then the id.
     */
    protected DeleteMyPlayingRecord(Parcel in) {
        super(in);
        deleteRecordId = in.readString();

    }

    /**
     * Gson writes every non-transient field, including those inherited from OttResponse.
     */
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
