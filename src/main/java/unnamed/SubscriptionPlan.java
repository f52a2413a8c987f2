/*
 * Describes one subscription sales plan, read from JSON by Gson and passed between components as a
 * Parcelable. The four strings are written and read back in the same order: id, name, short
 * description, then logo image id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SubscriptionPlan implements Parcelable {
    /**
     * createFromParcel delegates to the parcel constructor, and newArray gives an array filled
     * with nulls.
     */
    public static final Parcelable.Creator<SubscriptionPlan> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public SubscriptionPlan createFromParcel(Parcel parcel) {
            return new SubscriptionPlan(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SubscriptionPlan[] newArray(int i) {
            return new SubscriptionPlan[i];
        }
    };

    @SerializedName("subSalesPlanId")
    private String subSalesPlanId;

    @SerializedName("subSalesPlanName")
    private String subSalesPlanName;

    @SerializedName("shortDesc")
    private String shortDesc;

    @SerializedName("logoImageId")
    private String logoImageId;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves all four fields null; Gson uses this constructor before filling the fields from JSON.
     */
    public SubscriptionPlan() {
    }

    /**
     * This order must match writeToParcel, or the values land in the wrong fields.
     */
    public SubscriptionPlan(Parcel parcel) {
        this.subSalesPlanId = parcel.readString();
        this.subSalesPlanName = parcel.readString();
        this.shortDesc = parcel.readString();
        this.logoImageId = parcel.readString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.subSalesPlanId);
        parcel.writeString(this.subSalesPlanName);
        parcel.writeString(this.shortDesc);
        parcel.writeString(this.logoImageId);
    }

    public String getSubSalesPlanId() {
        return this.subSalesPlanId;
    }

    public String getSubSalesPlanName() {
        return this.subSalesPlanName;
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    public String getLogoImageId() {
        return this.logoImageId;
    }

    @Override // java.lang.Object
    public String toString() {
        // Serializes the four fields under their JSON keys and drops nulls, as Gson does by
        // default.
        return new Gson().toJson(this);
    }
}
