/*
 * Carries descriptive data for one live channel as parsed by Gson: a channel number, poster and
 * thumbnail references, vendor, quality and DRM strings, categories, view counts, a comment and
 * time-shift settings. Unlike the response models, it implements Parcelable directly, so the
 * parcel holds only its own nineteen fields: twelve strings and seven ints. writeToParcel and the
 * Parcel constructor list those fields in one fixed order. The type of each slot must match on
 * both sides, because an int read where a string was written misreads every later field.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveChannelMetaData implements Parcelable {

    @SerializedName("dependProgram")
    private String dependProgram;
    /**
     * Int fields keep 0 when their key is absent from the JSON, so 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("channelNumber")
    private int channelNumber;
    /**
     * Kept as the raw int from the JSON; no code here turns it into a boolean.
     */
    @SerializedName("isAdult")
    private int isAdult;
    /**
     * The JSON key is "posterURL" with an upper-case URL, while the field ends in "Url". A rename
     * is harmless only while the annotation keeps the key.
     */
    @SerializedName("posterURL")
    private String posterUrl;
    @SerializedName("posterImageId")
    private String posterImageId;
    /**
     * The keys are spelled "venderId" and "venderName", and the annotations bridge them to the
     * differently spelled fields. Changing these key strings changes which JSON keys Gson matches.
     */
    @SerializedName("venderId")
    private String vendorId;
    @SerializedName("venderName")
    private String vendorName;
    @SerializedName("thumbnailImageId")
    private String thumbnailImageId;
    @SerializedName("quality")
    private String quality;
    /**
     * Stored as a string; nothing in this class parses it into a flag.
     */
    @SerializedName("drmProtect")
    private String drmProtect;
    @SerializedName("category")
    private String category;
    @SerializedName("subcategory")
    private String subcategory;
    /**
     * historyTimes, thirtyDaysTimes and weekTimes are plain ints read straight from the JSON, and
     * no code here derives one from another.
     */
    @SerializedName("historyTimes")
    private int historyTimes;
    /**
     * The key "thirtydaysTimes" has a lower-case d, unlike the field name.
     */
    @SerializedName("thirtydaysTimes")
    private int thirtyDaysTimes;
    @SerializedName("weekTimes")
    private int weekTimes;
    @SerializedName("comment")
    private String comment;
    /**
     * timeShift and tsReservedDays are ints and tsStartTime is an unparsed string. Nothing in this
     * class checks them against each other.
     */
    @SerializedName("timeShift")
    private int timeShift;
    @SerializedName("tsReservedDays")
    private int tsReservedDays;
    @SerializedName("tsStartTime")
    private String tsStartTime;

    public LiveChannelMetaData() {
    }

    public String getDependProgram() {
        return dependProgram;
    }

    public void setDependProgram(String dependProgram) {
        this.dependProgram = dependProgram;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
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

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getThumbnailImageId() {
        return thumbnailImageId;
    }

    public void setThumbnailImageId(String thumbnailImageId) {
        this.thumbnailImageId = thumbnailImageId;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getDrmProtect() {
        return drmProtect;
    }

    public void setDrmProtect(String drmProtect) {
        this.drmProtect = drmProtect;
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

    public int getHistoryTimes() {
        return historyTimes;
    }

    public void setHistoryTimes(int historyTimes) {
        this.historyTimes = historyTimes;
    }

    public int getThirtyDaysTimes() {
        return thirtyDaysTimes;
    }

    public void setThirtyDaysTimes(int thirtyDaysTimes) {
        this.thirtyDaysTimes = thirtyDaysTimes;
    }

    public int getWeekTimes() {
        return weekTimes;
    }

    public void setWeekTimes(int weekTimes) {
        this.weekTimes = weekTimes;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getTimeShift() {
        return timeShift;
    }

    public void setTimeShift(int timeShift) {
        this.timeShift = timeShift;
    }

    public int getTsReservedDays() {
        return tsReservedDays;
    }

    public void setTsReservedDays(int tsReservedDays) {
        this.tsReservedDays = tsReservedDays;
    }

    public String getTsStartTime() {
        return tsStartTime;
    }

    public void setTsStartTime(String tsStartTime) {
        this.tsStartTime = tsStartTime;
    }

    @Override
    public String toString() {
        return "LiveChannelMetaData{" +
                "dependProgram='" + dependProgram + '\'' +
                ", channelNumber=" + channelNumber +
                ", isAdult=" + isAdult +
                ", posterUrl='" + posterUrl + '\'' +
                ", posterImageId='" + posterImageId + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", thumbnailImageId='" + thumbnailImageId + '\'' +
                ", quality='" + quality + '\'' +
                ", drmProtect='" + drmProtect + '\'' +
                ", category='" + category + '\'' +
                ", subcategory='" + subcategory + '\'' +
                ", historyTimes=" + historyTimes +
                ", thirtyDaysTimes=" + thirtyDaysTimes +
                ", weekTimes=" + weekTimes +
                ", comment='" + comment + '\'' +
                ", timeShift=" + timeShift +
                ", tsReservedDays=" + tsReservedDays +
                ", tsStartTime='" + tsStartTime + '\'' +
                '}';
    }

    /**
     * Reads the nineteen slots in the order writeToParcel wrote them: one string, two ints, nine
     * strings, three ints, one string, two ints, one string. Adding a field means inserting the
     * matching call at the same position in both methods.
     */
    protected LiveChannelMetaData(Parcel in) {
        dependProgram = in.readString();
        channelNumber = in.readInt();
        isAdult = in.readInt();
        posterUrl = in.readString();
        posterImageId = in.readString();
        vendorId = in.readString();
        vendorName = in.readString();
        thumbnailImageId = in.readString();
        quality = in.readString();
        drmProtect = in.readString();
        category = in.readString();
        subcategory = in.readString();
        historyTimes = in.readInt();
        thirtyDaysTimes = in.readInt();
        weekTimes = in.readInt();
        comment = in.readString();
        timeShift = in.readInt();
        tsReservedDays = in.readInt();
        tsStartTime = in.readString();
    }

    /**
     * There is no super call, since the class implements Parcelable directly. writeString accepts
     * null strings, and readString gives them back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dependProgram);
        dest.writeInt(channelNumber);
        dest.writeInt(isAdult);
        dest.writeString(posterUrl);
        dest.writeString(posterImageId);
        dest.writeString(vendorId);
        dest.writeString(vendorName);
        dest.writeString(thumbnailImageId);
        dest.writeString(quality);
        dest.writeString(drmProtect);
        dest.writeString(category);
        dest.writeString(subcategory);
        dest.writeInt(historyTimes);
        dest.writeInt(thirtyDaysTimes);
        dest.writeInt(weekTimes);
        dest.writeString(comment);
        dest.writeInt(timeShift);
        dest.writeInt(tsReservedDays);
        dest.writeString(tsStartTime);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this field by name to rebuild LiveChannelMetaData from a parcel, so it
     * must stay public, static and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<LiveChannelMetaData> CREATOR = new Parcelable.Creator<LiveChannelMetaData>() {
        @Override
        public LiveChannelMetaData createFromParcel(Parcel in) {
            return new LiveChannelMetaData(in);
        }

        @Override
        public LiveChannelMetaData[] newArray(int size) {
            return new LiveChannelMetaData[size];
        }
    };
}
