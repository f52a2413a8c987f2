/*
 * Holds one playback record whose fields Gson fills from JSON keys such as recordId and contentPk.
 * Implementing Parcelable lets it be passed between Android components. Getters and setters are
 * plain accessors, except setId, which writes recordId.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlayingRecord implements Parcelable {

    /**
     * Android uses CREATOR to rebuild records and arrays of records from a Parcel; it delegates to
     * the Parcel constructor.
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
    /**
     * 播放紀錄的ID
     */
    @SerializedName("recordId")
    private String recordId;
    /**
     * 播放影片的PK
     */
    @SerializedName("contentPk")
    private String contentId;
    /**
     * 影片名稱
     */
    @SerializedName("contentTitle")
    private String contentTitle;
    /**
     * Like most fields here, playingTime, displayVolume and isPurchasable are kept as raw strings
     * from the JSON, with no parsing or checks.
     */
    @SerializedName("playingTime")
    private String playingTime;
    /**
     * 集數
     */
    @SerializedName("seriesNumber")
    private String seriesNumber;
    @SerializedName("displayVolume")
    private String displayVolume;
    @SerializedName("isPurchasable")
    private String isPurchasable;
    /**
     * 產品ID
     */
    @SerializedName("productId")
    private String productId;
    /**
     * 產品資訊
     */
    @SerializedName("productInfo")
    private Product product;
    /**
     * 是否為最愛
     */
    private boolean isFavorite;

    /**
     * Leaves all strings and product null and isFavorite false; the setters fill them afterwards.
     */
    public PlayingRecord() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    public PlayingRecord(Parcel in) {
        this.recordId = in.readString();
        this.contentId = in.readString();
        this.contentTitle = in.readString();
        this.playingTime = in.readString();
        this.seriesNumber = in.readString();
        this.displayVolume = in.readString();
        this.isPurchasable = in.readString();
        this.productId = in.readString();
        // Product goes through readValue/writeValue. That works only if Product is a type Parcel
        // supports, such as Parcelable or Serializable; otherwise writing fails at runtime.
        this.product = (Product) in.readValue(Product.class.getClassLoader());
        // The boolean travels as one byte: any nonzero byte reads back as true.
        this.isFavorite = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getDisplayVolume() {
        return displayVolume;
    }

    public String getIsPurchasable() {
        return isPurchasable;
    }

    public String getPlayingTime() {
        return playingTime;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setDisplayVolume(String displayVolume) {
        this.displayVolume = displayVolume;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Although named setId, this sets recordId, which is read back through getRecordId.
     */
    public void setId(String id) {
        this.recordId = id;
    }

    public void setIsPurchasable(String isPurchasable) {
        this.isPurchasable = isPurchasable;
    }

    public void setPlayingTime(String playingTime) {
        this.playingTime = playingTime;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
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

    /**
     * The write order is the contract for the Parcel constructor: eight strings, then product,
     * then the favorite byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordId);
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeString(this.playingTime);
        dest.writeString(this.seriesNumber);
        dest.writeString(this.displayVolume);
        dest.writeString(this.isPurchasable);
        dest.writeString(this.productId);
        dest.writeValue(this.product);
        // Writes 1 for favorite and 0 otherwise, matching the nonzero test on read.
        dest.writeByte((byte) (this.isFavorite ? 1 : 0));
    }
}
