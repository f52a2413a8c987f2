/*
 * Gson-mapped unsubscribe text (title, content, option) that can also travel in a Parcel; toString
 * prints the object as JSON. The Parcel form writes the title, the content, then the option copied
 * into a HashMap. The constructor reads them back in that order and rebuilds UnsubscribeOption
 * from the map. The nested PaymentInfo carries one UnsubscribeInfo under staticData after the
 * OttResponse fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UnsubscribeInfo implements Parcelable {
    @SerializedName("unsubscribeTitle")
    String unsubscribeTitle;
    @SerializedName("unsubscribeContent")
    String unsubscribeContent;
    @SerializedName("unsubscribeOption")
    UnsubscribeOption unsubscribeOption;

    public String getUnsubscribeTitle() {
        return unsubscribeTitle;
    }

    public String getUnsubscribeContent() {
        return unsubscribeContent;
    }

    public UnsubscribeOption getUnsubscribeOption() {
        return unsubscribeOption;
    }

    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static final Creator<UnsubscribeInfo> CREATOR = new Creator<UnsubscribeInfo>() {
        public UnsubscribeInfo createFromParcel(Parcel in) {
            return new UnsubscribeInfo(in);
        }

        public UnsubscribeInfo[] newArray(int size) {
            return new UnsubscribeInfo[size];
        }
    };

    public UnsubscribeInfo(Parcel in) {
        unsubscribeTitle = in.readString();
        unsubscribeContent = in.readString();
        // readValue returns the plain map written by writeToParcel. A null stays null; otherwise a
        // new UnsubscribeOption is built from the map.
        java.util.Map options = (java.util.Map) in.readValue(UnsubscribeOption.class.getClassLoader());
        unsubscribeOption = options == null ? null : new UnsubscribeOption(options);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unsubscribeTitle);
        dest.writeString(unsubscribeContent);
        // Copying into a HashMap makes writeValue store a plain map, which the constructor turns
        // back into an UnsubscribeOption. This write order must match the constructor's read
        // order.
        dest.writeValue(unsubscribeOption == null ? null : new java.util.HashMap<>(unsubscribeOption));
    }

    public static class PaymentInfo extends OttResponse {
        @SerializedName("staticData")
        private UnsubscribeInfo paymentStaticData;

        public UnsubscribeInfo getPaymentStaticData() {
            return paymentStaticData;
        }

        public String toString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }

        public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
            public PaymentInfo createFromParcel(Parcel in) {
                return new PaymentInfo(in);
            }

            public PaymentInfo[] newArray(int size) {
                return new PaymentInfo[size];
            }
        };

        public PaymentInfo(Parcel in) {
            super(in);
            // Must come after super(in) to mirror writeToParcel, which writes the parent's fields
            // first.
            paymentStaticData = (UnsubscribeInfo) in.readValue(UnsubscribeInfo.class.getClassLoader());
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // writeValue on a Parcelable writes its class name and then its contents, which is why
            // the reader passes a class loader to readValue.
            dest.writeValue(paymentStaticData);
        }

        public PaymentInfo() {}
    }
}
