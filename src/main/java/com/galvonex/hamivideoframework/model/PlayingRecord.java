/*
 * Describes one playback-history entry: content identity and title, playing-time text, series
 * data, a purchase flag and an attached Product, parsed from JSON by Gson and passed between
 * Android components as a Parcelable. Most fields are strings copied as-is. The Parcel format
 * writes the strings in a fixed order, followed by the Product value and a one-byte favourite
 * flag, and the Parcel constructor reads them back in that same order.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlayingRecord implements Parcelable {

    /**
     * String values naming kinds of record; nothing in this class reads them, so matching them
     * against a field is left to callers.
     */
    public static interface Type {
        static final String VOD = "vod";
        static final String LIVE_CHANNEL = "live_channel";
    }

    @SerializedName("recordId")
    private String recordId;

    /**
     * Read from the JSON key contentPk, not contentId, while the getter and setter use the Java
     * name.
     */
    @SerializedName("contentPk")
    private String contentId;

    @SerializedName("contentTitle")
    private String contentTitle;

    @SerializedName("playingTime")
    private String playingTime;

    @SerializedName("seriesNumber")
    private String seriesNumber;

    @SerializedName("displayVolume")
    private String displayVolume;

    @SerializedName("isPurchasable")
    private String isPurchasable;

    @SerializedName("productId")
    private String productId;

    @SerializedName("productInfo")
    private Product product;

    /**
     * Carries no SerializedName annotation, unlike the other fields, and goes into the Parcel as a
     * single byte rather than a string.
     */
    private boolean isFavorite;

    public PlayingRecord() {
    }

    public String getRecordId() {
        return recordId;
    }

    /**
     * Sets recordId despite its shorter name; the class has no setRecordId.
     */
    public void setId(String recordId) {
        this.recordId = recordId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getPlayingTime() {
        return playingTime;
    }

    public void setPlayingTime(String playingTime) {
        this.playingTime = playingTime;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public String getDisplayVolume() {
        return displayVolume;
    }

    public void setDisplayVolume(String displayVolume) {
        this.displayVolume = displayVolume;
    }

    public String getIsPurchasable() {
        return isPurchasable;
    }

    public void setIsPurchasable(String isPurchasable) {
        this.isPurchasable = isPurchasable;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    @Override
    public String toString() {
        return "PlayingRecord{" +
                "recordId='" + recordId + '\'' +
                ", contentId='" + contentId + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", playingTime='" + playingTime + '\'' +
                ", seriesNumber='" + seriesNumber + '\'' +
                ", displayVolume='" + displayVolume + '\'' +
                ", isPurchasable='" + isPurchasable + '\'' +
                ", productId='" + productId + '\'' +
                ", product=" + product +
                ", isFavorite=" + isFavorite +
                '}';
    }

    protected PlayingRecord(Parcel in) {
        recordId = in.readString();
        contentId = in.readString();
        contentTitle = in.readString();
        playingTime = in.readString();
        seriesNumber = in.readString();
        displayVolume = in.readString();
        isPurchasable = in.readString();
        productId = in.readString();
        // readValue uses the type tag that writeValue wrote and loads the class with Product's
        // class loader; a null product written on the other side comes back as null.
        product = (Product) in.readValue(Product.class.getClassLoader());
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        isFavorite = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(contentId);
        dest.writeString(contentTitle);
        dest.writeString(playingTime);
        dest.writeString(seriesNumber);
        dest.writeString(displayVolume);
        dest.writeString(isPurchasable);
        dest.writeString(productId);
        // writeValue records the value's type ahead of its data so that readValue can rebuild it,
        // and it also accepts null.
        dest.writeValue(product);
        dest.writeByte((byte) (isFavorite ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static entry point Android finds by name to rebuild a PlayingRecord, routing to the
     * protected Parcel constructor.
     */
    public static final Creator<PlayingRecord> CREATOR = new Creator<PlayingRecord>() {
        @Override
        public PlayingRecord createFromParcel(Parcel in) {
            return new PlayingRecord(in);
        }

        @Override
        public PlayingRecord[] newArray(int size) {
            return new PlayingRecord[size];
        }
    };
}
