/*
 * Holds one coupon code mapped by Gson from the couponCode key and carries it across a Parcel. The
 * nested CouponCodeListHolder adds a list of coupons on top of OttResponse's own parceled fields.
 * Both toString methods serialize the object with a new Gson instance. The holder writes a
 * presence byte before its list, so a null list and an empty list come back distinct. Its Parcel
 * constructor must read in the same order that writeToParcel writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CouponInfo implements Parcelable {
     public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override // android.os.Parcelable.Creator
        public CouponInfo createFromParcel(Parcel parcel) {
            return new CouponInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    @SerializedName("couponCode")
    private String couponCode;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.couponCode);
    }

    /**
     * Reads back the single string writeToParcel writes; a null code written with writeString
     * comes back as null.
     */
    public CouponInfo(Parcel parcel) {
        this.couponCode = parcel.readString();
    }

    public static class CouponCodeListHolder extends OttResponse {
        public static final Creator<CouponCodeListHolder> CREATOR = new Creator<CouponCodeListHolder>() {
            @Override // android.os.Parcelable.Creator
            public CouponCodeListHolder createFromParcel(Parcel parcel) {
                return new CouponCodeListHolder(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public CouponCodeListHolder[] newArray(int size) {
                return new CouponCodeListHolder[size];
            }
        };

        @SerializedName("couponCodeList")
        private List<CouponInfo> couponCodeList;

        @Override
        public int describeContents() {
            return 0;
        }

        public List<CouponInfo> getCouponCodeList() {
            return this.couponCodeList;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Superclass fields go first, matching the super(parcel) call that starts the Parcel
            // constructor; swapping the order would misread every field.
            super.writeToParcel(parcel, flags);
            if (this.couponCodeList == null) {
                parcel.writeByte((byte) 0);
                return;
            }
            parcel.writeByte((byte) 1);
            parcel.writeList(this.couponCodeList);
        }

        public CouponCodeListHolder(Parcel parcel) {
            super(parcel);
            // Any byte other than 1 restores null, matching the 0 written for a missing list; for
            // an empty list, 1 is followed by a zero-length list, which reads back as empty.
            if (parcel.readByte() != 1) {
                this.couponCodeList = null;
                return;
            }
            this.couponCodeList = new ArrayList();
            // Elements are resolved with CouponInfo's class loader so the Parcelables written by
            // writeList can be rebuilt.
            parcel.readList(this.couponCodeList, CouponInfo.class.getClassLoader());
        }

        /**
         * Leaves couponCodeList null until Gson or a caller fills it.
         */
        public CouponCodeListHolder() {
        }
    }
}
