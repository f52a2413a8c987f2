/*
 * Groups related products under a type string that Gson fills from productGroupType and
 * productGroupInfo, and carries the group through Parcels. writeToParcel writes the type string,
 * then a 0 or 1 byte for whether the list exists, then the list itself. Parcel.writeList writes
 * each RelativeProduct through that item's own writeToParcel. The Parcel constructor reads these
 * back in the same order.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RelativeProductGroup implements Parcelable {

    @SerializedName("productGroupType")
    public String productGroupType;
    @SerializedName("productGroupInfo")
    public List<RelativeProduct> productGroupInfo;

    public RelativeProductGroup() {
    }

    @Override
    public String toString() {
        // The list prints through each RelativeProduct.toString, so the output nests Item{...}
        // entries inside square brackets, wrapped in single quotes.
        String result = "Item{" +
                "productGroupType='" + productGroupType + '\'' +
                ", productGroupInfo='" + productGroupInfo + '\'' +
                '}';
        return result;
    }

    /* For Parcelable */

    protected RelativeProductGroup(Parcel in) {
        productGroupType = in.readString();
        // A null list is written as byte 0 and read back as null; an empty list is written as byte
        // 1 and comes back empty.
        if (in.readByte() == 0x01) {
            productGroupInfo = new ArrayList<RelativeProduct>();
            in.readList(productGroupInfo, Program.class.getClassLoader());
        } else {
            productGroupInfo = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productGroupType);
        if (productGroupInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(productGroupInfo);
        }
    }

    public static final Creator<RelativeProductGroup> CREATOR = new Creator<RelativeProductGroup>() {
        @Override
        public RelativeProductGroup createFromParcel(Parcel in) {
            return new RelativeProductGroup(in);
        }

        @Override
        public RelativeProductGroup[] newArray(int size) {
            return new RelativeProductGroup[size];
        }
    };
}
