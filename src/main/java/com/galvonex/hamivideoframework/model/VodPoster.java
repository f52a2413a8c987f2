/*
 * Wraps the single imageId string of one poster entry, parsed by Gson from JSON and made
 * Parcelable so that VodMetaData can parcel its list of posters.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VodPoster implements Parcelable {
    /**
     * Declared ahead of the field, but Android finds it by name, so its position does not matter;
     * it rebuilds posters through the protected constructor.
     */
    public static final Parcelable.Creator<VodPoster> CREATOR = new Parcelable.Creator<VodPoster>() {
        @Override
        public VodPoster createFromParcel(Parcel source) {
            return new VodPoster(source);
        }

        @Override
        public VodPoster[] newArray(int size) {
            return new VodPoster[size];
        }
    };
    @SerializedName("imageId")
    private String imageId;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageId);
    }

    public VodPoster() {
    }

    protected VodPoster(Parcel in) {
        this.imageId = in.readString();
    }

    @Override
    public String toString() {
        return "VodPoster{" +
                "imageId='" + imageId + '\'' +
                '}';
    }
}
