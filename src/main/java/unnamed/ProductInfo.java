/*
 * Holds nineteen string fields about a product, its sales plan, prices, image and authorization.
 * Gson fills them by their SerializedName keys and toString turns the object back into JSON.
 * writeToParcel and the Parcel constructor copy all nineteen in one fixed order, which CREATOR
 * uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ProductInfo implements Parcelable
{
    /**
     * Each key matches its field name, so renaming a Java field keeps its JSON key unless the
     * annotation changes too.
     */
    @SerializedName("productId")
    String productId;
    @SerializedName("productName")
    String productName;
    @SerializedName("productType")
    String productType;
    @SerializedName("salesplanId")
    String salesplanId;
    @SerializedName("salesplanName")
    String salesplanName;
    @SerializedName("salesType")
    String salesType;
    /**
     * Prices are kept as strings, so this class neither parses nor checks them.
     */
    @SerializedName("listPrice")
    String listPrice;
    @SerializedName("fee")
    String fee;
    @SerializedName("penalty")
    String penalty;
    @SerializedName("sremark")
    String sremark;
    @SerializedName("imageId")
    String imageId;
    @SerializedName("authority")
    String authority;
    @SerializedName("categoryStyle")
    String categoryStyle;
    @SerializedName("authStartTime")
    public String authStartTime;
    @SerializedName("authEndTime")
    public String authEndTime;
    @SerializedName("authStatus")
    public String authStatus;
    @SerializedName("isPurchasable")
    public String isPurchasable;
    @SerializedName("vodType")
    public String vodType;
    /**
     * Android looks up this exact static name when unparceling, and Gson skips it because it is
     * static.
     */
    public static final Creator<ProductInfo> CREATOR;
    
    /**
     * Reads the 19 strings in exactly the order writeToParcel writes them. Adding, removing or
     * moving a field in only one of the two shifts every later field. Null strings round-trip as
     * null.
     */
    public ProductInfo(final Parcel parcel) {
        this.productId = parcel.readString();
        this.productName = parcel.readString();
        this.productType = parcel.readString();
        this.salesplanId = parcel.readString();
        this.salesplanName = parcel.readString();
        this.salesType = parcel.readString();
        this.listPrice = parcel.readString();
        this.fee = parcel.readString();
        this.penalty = parcel.readString();
        this.sremark = parcel.readString();
        this.imageId = parcel.readString();
        this.authority = parcel.readString();
        this.categoryStyle = parcel.readString();
        this.authStartTime = parcel.readString();
        this.authEndTime = parcel.readString();
        this.authStatus = parcel.readString();
        this.isPurchasable = parcel.readString();
        this.vodType = parcel.readString();
        // lowestPrice is declared at the end of the class but is still read here, last, matching
        // the last write in writeToParcel.
        this.lowestPrice = parcel.readString();
    }
    
    @Override
    public int describeContents() {
        // Zero, since only strings are written and no file descriptors.
        return 0;
    }
    
    /**
     * Getters cover every field except lowestPrice, which is read through its public field.
     */
    public String getAuthEndTime() {
        return this.authEndTime;
    }
    
    public String getAuthStartTime() {
        return this.authStartTime;
    }
    
    public String getAuthStatus() {
        return this.authStatus;
    }
    
    public String getAuthority() {
        return this.authority;
    }
    
    public String getCategoryStyle() {
        return this.categoryStyle;
    }
    
    public String getFee() {
        return this.fee;
    }
    
    public String getImageId() {
        return this.imageId;
    }
    
    public String getIsPurchasable() {
        return this.isPurchasable;
    }
    
    public String getListPrice() {
        return this.listPrice;
    }
    
    public String getPenalty() {
        return this.penalty;
    }
    
    public String getProductId() {
        return this.productId;
    }
    
    public String getProductName() {
        return this.productName;
    }
    
    public String getProductType() {
        return this.productType;
    }
    
    public String getSalesType() {
        return this.salesType;
    }
    
    public String getSalesplanId() {
        return this.salesplanId;
    }
    
    public String getSalesplanName() {
        return this.salesplanName;
    }
    
    public String getSremark() {
        return this.sremark;
    }
    
    public String getVodType() {
        return this.vodType;
    }
    
    /**
     * Setters exist for only twelve fields. authority, authStartTime, authEndTime, authStatus,
     * isPurchasable, vodType and lowestPrice have none. authority, being package-private, can
     * change only from this package, through Gson or from a parcel.
     */
    public void setCategoryStyle(final String categoryStyle) {
        this.categoryStyle = categoryStyle;
    }
    
    public void setFee(final String fee) {
        this.fee = fee;
    }
    
    public void setImageId(final String imageId) {
        this.imageId = imageId;
    }
    
    public void setListPrice(final String listPrice) {
        this.listPrice = listPrice;
    }
    
    public void setPenalty(final String penalty) {
        this.penalty = penalty;
    }
    
    public void setProductId(final String productId) {
        this.productId = productId;
    }
    
    public void setProductName(final String productName) {
        this.productName = productName;
    }
    
    public void setProductType(final String productType) {
        this.productType = productType;
    }
    
    public void setSalesType(final String salesType) {
        this.salesType = salesType;
    }
    
    public void setSalesplanId(final String salesplanId) {
        this.salesplanId = salesplanId;
    }
    
    public void setSalesplanName(final String salesplanName) {
        this.salesplanName = salesplanName;
    }
    
    public void setSremark(final String sremark) {
        this.sremark = sremark;
    }
    
    @Override
    public String toString() {
        // A new Gson is built on each call. Output keys are the SerializedName values, and Gson by
        // default omits null fields, so unset fields don't appear.
        return new Gson().toJson(this);
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.productId);
        parcel.writeString(this.productName);
        parcel.writeString(this.productType);
        parcel.writeString(this.salesplanId);
        parcel.writeString(this.salesplanName);
        parcel.writeString(this.salesType);
        parcel.writeString(this.listPrice);
        parcel.writeString(this.fee);
        parcel.writeString(this.penalty);
        parcel.writeString(this.sremark);
        parcel.writeString(this.imageId);
        parcel.writeString(this.authority);
        parcel.writeString(this.categoryStyle);
        parcel.writeString(this.authStartTime);
        parcel.writeString(this.authEndTime);
        parcel.writeString(this.authStatus);
        parcel.writeString(this.isPurchasable);
        parcel.writeString(this.vodType);
        parcel.writeString(this.lowestPrice);
    }
    
    static {
        CREATOR = new Creator<ProductInfo>() {
            @Override
            public ProductInfo createFromParcel(final Parcel parcel) {
                // The Parcel constructor consumes exactly the nineteen strings written for one
                // instance.
                return new ProductInfo(parcel);
            }
            
            @Override
            public ProductInfo[] newArray(final int size) {
                // Returns an array of size nulls for the framework to fill.
                return new ProductInfo[size];
            }
        };
    }

    /** The lowest price of the product in the sales group ("NA" when it is not on sale). */
    @SerializedName("lowestPrice")
    public String lowestPrice;
}
