/*
 * Holds a radio entry's metadata, read from JSON under the Gson keys below and passed between
 * components through a Parcel. Every field is a string except the frequency list. writeToParcel
 * and the Parcel constructor use the same field order, and CREATOR rebuilds objects through that
 * constructor. Getters and setters only read and assign fields, doing no conversion or checking.
 */
package unnamed;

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
     * JSON key "frequency" fills this list; it is null when the key is absent.
     */
    @SerializedName("frequency")
    private List<FrequencyInfo> frequencyList;

    /**
     * The JSON key is spelled "posterURL", with capitals; the Java name differs.
     */
    @SerializedName("posterURL")
    private String posterUrl;

    @SerializedName("posterImageId")
    private String posterImageId;

    /**
     * The JSON key is spelled "venderId" while the field is vendorId; renaming the key breaks
     * parsing of existing data.
     */
    @SerializedName("venderId")
    private String vendorId;

    /**
     * Kept as raw text; this class never interprets it.
     */
    @SerializedName("drmProtect")
    private String drmProtect;

    public String getCategory() {
        return category;
    }

    public String getDependProgram() {
        return dependProgram;
    }

    public String getDescription() {
        return description;
    }

    public String getDrmProtect() {
        return drmProtect;
    }

    public List<FrequencyInfo> getFrequencyList() {
        return frequencyList;
    }

    public String getPosterImageId() {
        return posterImageId;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getRegion() {
        return region;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDependProgram(String dependProgram) {
        this.dependProgram = dependProgram;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrmProtect(String drmProtect) {
        this.drmProtect = drmProtect;
    }

    public void setFrequencyList(List<FrequencyInfo> frequencyList) {
        this.frequencyList = frequencyList;
    }

    public void setPosterImageId(String posterImageId) {
        this.posterImageId = posterImageId;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public String toString() {
        return "RadioMetaData{" +
                "dependProgram='" + dependProgram + '\'' +
                ", description='" + description + '\'' +
                ", category='" + category + '\'' +
                ", subcategory='" + subcategory + '\'' +
                ", region='" + region + '\'' +
                ", frequencyList=" + frequencyList +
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

    /**
     * Order is dependProgram, description, category, subcategory, region, list, posterUrl,
     * posterImageId, vendorId, drmProtect; any change must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dependProgram);
        dest.writeString(this.description);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeString(this.region);
        // Presence byte: 0 marks a null list and 1 a list that follows, so null and empty stay
        // distinct.
        if (this.frequencyList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.frequencyList);
        }
        dest.writeString(this.posterUrl);
        dest.writeString(this.posterImageId);
        dest.writeString(this.vendorId);
        dest.writeString(this.drmProtect);
    }

    /**
     * Leaves every field null until set.
     */
    public RadioMetaData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would put values into
     * the wrong fields.
     */
    public RadioMetaData(Parcel in) {
        this.dependProgram = in.readString();
        this.description = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.region = in.readString();
        if (in.readByte() == 1) {
            this.frequencyList = new ArrayList();
            // FrequencyInfo's class loader is needed to rebuild the list items.
            in.readList(this.frequencyList, FrequencyInfo.class.getClassLoader());
        } else {
            this.frequencyList = null;
        }
        this.posterUrl = in.readString();
        this.posterImageId = in.readString();
        this.vendorId = in.readString();
        this.drmProtect = in.readString();
    }

    /**
     * Parcel framework hook that rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<RadioMetaData> CREATOR = new Parcelable.Creator<RadioMetaData>() {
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
