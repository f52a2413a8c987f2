/*
 * Holds descriptive data for a radio entry: program dependency, description, category,
 * subcategory, region, a list of frequencies, poster, vendor and DRM fields. Gson fills it from
 * the JSON keys named in SerializedName, and it is carried between components as a Parcelable.
 * Every value except the frequency list is a plain string. The parcel layout puts the frequency
 * list, guarded by a presence byte, between region and posterUrl, so writeToParcel and the Parcel
 * constructor must keep the same order.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RadioMetaData implements Parcelable {

    @SerializedName("dependProgram")
    private String dependProgram;

    @SerializedName("description")
    private String description;

    @SerializedName("category")
    private String category;

    @SerializedName("subcategory")
    private String subcategory;

    @SerializedName("region")
    private String region;

    /**
     * Filled from the JSON key "frequency", which holds an array of Frequency objects; it stays
     * null when the key is absent.
     */
    @SerializedName("frequency")
    private List<Frequency> frequencyList;

    /**
     * JSON uses the key "posterURL" while the Java name is posterUrl; the annotation alone links
     * them, so changing the key text breaks the mapping.
     */
    @SerializedName("posterURL")
    private String posterUrl;

    @SerializedName("posterImageId")
    private String posterImageId;

    /**
     * The JSON key is spelled "venderId" and the annotation maps it onto vendorId; the key text
     * must match the incoming JSON exactly.
     */
    @SerializedName("venderId")
    private String vendorId;

    /**
     * Kept as text; this class never turns it into a boolean.
     */
    @SerializedName("drmProtect")
    private String drmProtect;

    public String getDependProgram() {
        return dependProgram;
    }

    public void setDependProgram(String dependProgram) {
        this.dependProgram = dependProgram;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public List<Frequency> getFrequencyList() {
        return frequencyList;
    }

    public void setFrequencyList(List<Frequency> frequencyList) {
        this.frequencyList = frequencyList;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getPosterImageId() {
        return posterImageId;
    }

    public void setPosterImageId(String posterImageId) {
        this.posterImageId = posterImageId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getDrmProtect() {
        return drmProtect;
    }

    public void setDrmProtect(String drmProtect) {
        this.drmProtect = drmProtect;
    }

    @Override
    public String toString() {
        // Joins every field into one line for logging; the list prints through its elements' own
        // toString.
        return "RadioMetaData{" +
                "dependProgram='" + dependProgram + '\'' +
                ", description='" + description + '\'' +
                ", category='" + category + '\'' +
                ", subcategory='" + subcategory + '\'' +
                ", region='" + region + '\'' +
                ", frequencyList=" + frequencyList  +
                ", posterUrl='" + posterUrl + '\'' +
                ", posterImageId='" + posterImageId + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", drmProtect='" + drmProtect + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dependProgram);
        dest.writeString(this.description);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeString(this.region);
        // Presence byte: 0 for a null list, or 1 followed by the list itself, so null survives the
        // round trip instead of becoming an empty list.
        if (frequencyList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.frequencyList);
        }
        // The remaining strings follow the list, and the constructor reads them after the list in
        // the same order.
        dest.writeString(this.posterUrl);
        dest.writeString(this.posterImageId);
        dest.writeString(this.vendorId);
        dest.writeString(this.drmProtect);
    }

    public RadioMetaData() {
    }

    protected RadioMetaData(Parcel in) {
        this.dependProgram = in.readString();
        this.description = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.region = in.readString();
        // Only byte 1 means a list follows; readList uses Frequency's class loader to rebuild each
        // element into a new ArrayList.
        if (in.readByte() == 0x01) {
            frequencyList = new ArrayList<Frequency>();
            in.readList(frequencyList, Frequency.class.getClassLoader());
        } else {
            frequencyList = null;
        }
        this.posterUrl = in.readString();
        this.posterImageId = in.readString();
        this.vendorId = in.readString();
        this.drmProtect = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild RadioMetaData objects and arrays from a
     * parcel.
     */
    public static final Creator<RadioMetaData> CREATOR = new Creator<RadioMetaData>() {
        @Override
        public RadioMetaData createFromParcel(Parcel source) {
            return new RadioMetaData(source);
        }

        @Override
        public RadioMetaData[] newArray(int size) {
            return new RadioMetaData[size];
        }
    };
}
