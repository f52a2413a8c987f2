/*
 * Holds entitlement and total-amount data that Gson fills from the JSON keys authority and
 * totalAmount, and carries that data across Android parcels. toString serializes it back to JSON.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AuthAmountParcel implements Parcelable {
    @SerializedName("authority")
    private ServiceEntitlements authorityData;
    @SerializedName("totalAmount")
    private PageState totalAmountData;

    /**
     * Reads the two fields in the same order that writeToParcel writes them, so changing either
     * order breaks unparceling.
     */
    public AuthAmountParcel(Parcel in) {
        authorityData = (ServiceEntitlements) in.readValue(ServiceEntitlements.class.getClassLoader());
        totalAmountData = (PageState) in.readValue(PageState.class.getClassLoader());
    }

    /**
     * Leaves both fields null until they are set, so both getters may return null.
     */
    public AuthAmountParcel() {}

    public ServiceEntitlements getAuthorityData() {
        return this.authorityData;
    }

    public PageState getTotalAmountData() {
        return this.totalAmountData;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(authorityData);
        dest.writeValue(totalAmountData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract. newArray returns an array of nulls.
     */
    public static final Creator<AuthAmountParcel> CREATOR = new Creator<AuthAmountParcel>() {
        @Override
        public AuthAmountParcel createFromParcel(Parcel in) {
            return new AuthAmountParcel(in);
        }

        @Override
        public AuthAmountParcel[] newArray(int size) {
            return new AuthAmountParcel[size];
        }
    };
}
