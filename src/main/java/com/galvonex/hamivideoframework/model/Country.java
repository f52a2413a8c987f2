/*
 * Holds a display name and an image URL for each of a home and a visitor entry, which Gson fills
 * from the homeName, homeImg, visitorName and visitorImg keys. As a Parcelable, writeToParcel
 * writes the four strings in a fixed order, and the Parcel constructor, called through CREATOR,
 * reads them back in that same order.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable{
    @SerializedName("homeName")
    private String homeName;
    /**
     * The Java name differs from the JSON key; the annotation maps homeImg to this field, so
     * renaming the field does not change the JSON.
     */
    @SerializedName("homeImg")
    private String homeImageUrl;
    @SerializedName("visitorName")
    private String visitorName;
    @SerializedName("visitorImg")
    private String visitorImageUrl;

    public Country() {
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getHomeImageUrl() {
        return homeImageUrl;
    }

    public void setHomeImageUrl(String homeImageUrl) {
        this.homeImageUrl = homeImageUrl;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorImageUrl() {
        return visitorImageUrl;
    }

    public void setVisitorImageUrl(String visitorImageUrl) {
        this.visitorImageUrl = visitorImageUrl;
    }

    @Override
    public String toString() {
        return "Country{" +
                "homeName='" + homeName + '\'' +
                ", homeImageUrl='" + homeImageUrl + '\'' +
                ", visitorName='" + visitorName + '\'' +
                ", visitorImageUrl='" + visitorImageUrl + '\'' +
                '}';
    }
    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one side without the
     * other would shift every later value.
     */
    protected Country(Parcel in) {
        homeName = in.readString();
        homeImageUrl = in.readString();
        visitorName = in.readString();
        visitorImageUrl = in.readString();

    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeName);
        dest.writeString(homeImageUrl);
        dest.writeString(visitorName);
        dest.writeString(visitorImageUrl);
    }
}
