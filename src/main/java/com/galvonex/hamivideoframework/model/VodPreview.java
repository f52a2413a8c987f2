/*
 * Describes one preview stream of a title as six raw strings taken from JSON by Gson, and is
 * parcelled inside VodMetaData's preview list. No value is parsed or validated here. The only
 * derived check is hasThumbnailURL, which tests the url field for null or emptiness. The Parcel
 * constructor reads the strings in the order writeToParcel writes them.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VodPreview implements Parcelable {
    @SerializedName("quality")
    private String quality;

    @SerializedName("format")
    private String format;

    @SerializedName("device")
    private String device;

    @SerializedName("bitrate")
    private String bitrate;

    @SerializedName("drm")
    private String drm;

    @SerializedName("url")
    private String url;

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getDrm() {
        return drm;
    }

    public void setDrm(String drm) {
        this.drm = drm;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "VodPreview{" +
                "quality='" + quality + '\'' +
                ", format='" + format + '\'' +
                ", device='" + device + '\'' +
                ", bitrate='" + bitrate + '\'' +
                ", drm='" + drm + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract with the Parcel constructor; adding a field
        // means adding its write and read at the same place in both.
        dest.writeString(this.quality);
        dest.writeString(this.format);
        dest.writeString(this.device);
        dest.writeString(this.bitrate);
        dest.writeString(this.drm);
        dest.writeString(this.url);
    }

    public VodPreview() {
    }

    /**
     * Must mirror writeToParcel field for field, or every later string shifts into the wrong
     * field.
     */
    protected VodPreview(Parcel in) {
        this.quality = in.readString();
        this.format = in.readString();
        this.device = in.readString();
        this.bitrate = in.readString();
        this.drm = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<VodPreview> CREATOR = new Parcelable.Creator<VodPreview>() {
        @Override
        public VodPreview createFromParcel(Parcel source) {
            return new VodPreview(source);
        }

        @Override
        public VodPreview[] newArray(int size) {
            return new VodPreview[size];
        }
    };


    /**
     * Device-kind strings declared as compile-time constants, which lets them serve as switch case
     * labels.
     */
    public interface Device {
        // 平板
        public static final String PAD = "pad";
        // 手機
        public static final String PHONE = "phone";
        // 電視
        public static final String TV = "tv";
        // 個人電腦
        public static final String PC = "pc";
    }

    /**
     * True when the thumbnail source has a URL to build the preview pictures from.
     */
    public boolean hasThumbnailURL() {
        // The null check runs first, so isEmpty is never called on null; a whitespace-only URL
        // such as " " still counts as present.
        return getUrl() != null && !getUrl().isEmpty();
    }
}
