/*
 * Holds one order item's product and sales-plan data as strings, filled from JSON by Gson through
 * the SerializedName keys and passed between Android components as a Parcelable. Gson needs no
 * constructor, while the Parcel constructor and writeToParcel copy all thirteen fields in one
 * fixed order. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 * toString reuses Gson to render the whole object as JSON.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class OrderitemInfo implements Parcelable {

    /**
     * Each annotation names the JSON key Gson reads and writes for the field below; if the key
     * does not match the server payload exactly, the field stays null.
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
     * Prices, fee and penalty are kept as the raw JSON strings, so callers must parse them and
     * handle null or non-numeric text themselves.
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSalesplanId() {
        return salesplanId;
    }

    public void setSalesplanId(String salesplanId) {
        this.salesplanId = salesplanId;
    }

    public String getSalesplanName() {
        return salesplanName;
    }

    public void setSalesplanName(String salesplanName) {
        this.salesplanName = salesplanName;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getSremark() {
        return sremark;
    }

    public void setSremark(String sremark) {
        this.sremark = sremark;
    }

    public String getImageId() {
        return imageId;
    }

    public String getAuthority() {
        return authority;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getCategoryStyle() {
        return categoryStyle;
    }

    public void setCategoryStyle(String categoryStyle) {
        this.categoryStyle = categoryStyle;
    }

    @Override
    public String toString() {
        // Creates a new Gson on each call and serializes every non-transient field, so the result
        // is JSON rather than a field listing, and null fields are left out under default Gson
        // settings.
        return new Gson().toJson(this);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; Parcel data carries no
     * field names, so reordering or adding a field on only one side shifts every later value.
     */
    protected OrderitemInfo(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        productType = in.readString();
        salesplanId = in.readString();
        salesplanName = in.readString();
        salesType = in.readString();
        listPrice = in.readString();
        fee = in.readString();
        penalty = in.readString();
        sremark = in.readString();
        imageId = in.readString();
        authority = in.readString();
        categoryStyle = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild an OrderitemInfo from a Parcel;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<OrderitemInfo> CREATOR = new Creator<OrderitemInfo>() {
        @Override
        public OrderitemInfo createFromParcel(Parcel in) {
            return new OrderitemInfo(in);
        }

        @Override
        public OrderitemInfo[] newArray(int size) {
            return new OrderitemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(productType);
        dest.writeString(salesplanId);
        dest.writeString(salesplanName);
        dest.writeString(salesType);
        dest.writeString(listPrice);
        dest.writeString(fee);
        dest.writeString(penalty);
        dest.writeString(sremark);
        dest.writeString(imageId);
        dest.writeString(authority);
        dest.writeString(categoryStyle);
    }
}
