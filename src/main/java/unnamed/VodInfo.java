/*
 * VOD response model that Gson fills from the keys named on each field, and that Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor both handle
 * OttResponse's fields first, then lastModified, filePath, productId, cacheTime and product. The
 * two orders must stay identical, or values land in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VodInfo extends OttResponse {
    @SerializedName("filePath")
    private String filePath;
    @SerializedName("productId")
    private String productId;
    @SerializedName("cacheTime")
    private String cacheTime;
    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("productInfo")
    private Product product;
    /**
     * Android looks up this static CREATOR to rebuild a VodInfo from a Parcel or to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<VodInfo> CREATOR = new Parcelable.Creator<VodInfo>() {
        @Override
        public VodInfo createFromParcel(Parcel in) {
            return new VodInfo(in);
        }

        @Override
        public VodInfo[] newArray(int size) {
            return new VodInfo[size];
        }
    };

    public VodInfo(Parcel in) {
        super(in);
        this.lastModified = in.readString();
        this.filePath = in.readString();
        this.productId = in.readString();
        this.cacheTime = in.readString();
        // readValue pairs with writeValue, which records the value's type, so a null product is
        // read back as null.
        this.product = (Product)in.readValue(Product.class.getClassLoader());
    }

    /**
     * Leaves every field null; Gson uses this constructor before setting fields from JSON.
     */
    public VodInfo() {
    }

    public String getCacheTime() {
        return this.cacheTime;
    }

    public void setCacheTime(String cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLastModified() {
        return this.lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public Product getProduct() {
        return this.product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Shows only the product and the superclass text, not the file path or ids.
     */
    public String toString() {
        return "Vod{product=" + this.product + "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.lastModified);
        dest.writeString(this.filePath);
        dest.writeString(this.productId);
        dest.writeString(this.cacheTime);
        dest.writeValue(this.product);
    }
}
