/*
 * Holds one favourite entry: its product id, set time and order as strings, and the full Product
 * parsed from the "productInfo" key. Gson fills the fields by their keys. writeToParcel and the
 * Parcel constructor move the same four fields in the same order. The Product is written as a
 * single value, so a null product survives the round trip.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FavoriteProduct implements Parcelable {

    @SerializedName("productId")
    private String productId;
    @SerializedName("setTime")
    private String setTime;
    @SerializedName("order")
    private String order;
    /**
     * The field name differs from its JSON key "productInfo", so a rename must keep the
     * annotation.
     */
    @SerializedName("productInfo")
    private Product product;

    public FavoriteProduct() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSetTime() {
        return setTime;
    }

    public void setSetTime(String setTime) {
        this.setTime = setTime;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Returns false when no Product was parsed. Otherwise the answer is whatever
     * Product.isTVProduct returns.
     */
    public boolean isFavoriteTvProduct() {
        return product != null && product.isTVProduct();
    }

    @Override
    public String toString() {
        return "FavoriteProduct{" +
                "productId='" + productId + '\'' +
                ", setTime='" + setTime + '\'' +
                ", order='" + order + '\'' +
                ", product=" + product +
                '}';
    }

    /**
     * The order must mirror writeToParcel: three strings, then the product value.
     */
    protected FavoriteProduct(Parcel in) {
        productId = in.readString();
        setTime = in.readString();
        order = in.readString();
        product = (Product) in.readValue(Product.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(setTime);
        dest.writeString(order);
        dest.writeValue(product);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks this field up by name when unmarshalling, so it must stay public, static
     * and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<FavoriteProduct> CREATOR = new Parcelable.Creator<FavoriteProduct>() {
        @Override
        public FavoriteProduct createFromParcel(Parcel in) {
            return new FavoriteProduct(in);
        }

        @Override
        public FavoriteProduct[] newArray(int size) {
            return new FavoriteProduct[size];
        }
    };
}
