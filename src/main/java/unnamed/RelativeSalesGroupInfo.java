/*
 * Holds one product group as Gson reads it from JSON, using the serialized names on its fields,
 * and carries it between Android components as a Parcelable. writeToParcel writes the group type
 * and then the product list, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of products that sells a title, for example the monthly packages ("BYMONTH").
 */
public class RelativeSalesGroupInfo implements Parcelable {
    @SerializedName("productGroupType")
    public String productGroupType;
    @SerializedName("productGroupInfo")
    public List<ProductInfo> productGroupInfo;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so swapping the two reads
     * would misread the parcel. The list is created here so readList has a target, and
     * ProductInfo's class loader lets its elements be rebuilt.
     */
    public RelativeSalesGroupInfo(Parcel in) {
        productGroupType = in.readString();
        productGroupInfo = new ArrayList<>();
        in.readList(productGroupInfo, ProductInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productGroupType);
        dest.writeList(productGroupInfo);
    }

    public static final Creator<RelativeSalesGroupInfo> CREATOR = new Creator<RelativeSalesGroupInfo>() {
        @Override
        public RelativeSalesGroupInfo createFromParcel(Parcel in) {
            return new RelativeSalesGroupInfo(in);
        }

        @Override
        public RelativeSalesGroupInfo[] newArray(int size) {
            return new RelativeSalesGroupInfo[size];
        }
    };
}
