/*
 * Describes one related product as three strings taken from JSON (productId, productName,
 * lowestPrice) and makes it Parcelable. writeToParcel and the Parcel constructor handle these
 * strings in the same fixed order, and both must change together if a field is added.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RelativeProduct implements Parcelable {

    @SerializedName("productId")
    public String productId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("lowestPrice")
    public String lowestPrice;

    public RelativeProduct() {
    }

    /**
     * Builds debug text such as Item{productId='A', productName='B', lowestPrice='99'}; a null
     * field prints as null.
     */
    @Override
    public String toString() {
        String result = "Item{" +
                "productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", lowestPrice='" + lowestPrice + '\'' +
                '}';
        return result;
    }

    /* For Parcelable */

    protected RelativeProduct(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        lowestPrice = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(lowestPrice);
    }

    /**
     * Android looks up this static field to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<RelativeProduct> CREATOR = new Creator<RelativeProduct>() {
        @Override
        public RelativeProduct createFromParcel(Parcel in) {
            return new RelativeProduct(in);
        }

        @Override
        public RelativeProduct[] newArray(int size) {
            return new RelativeProduct[size];
        }
    };
}
