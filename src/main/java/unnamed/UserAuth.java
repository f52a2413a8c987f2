/*
 * Holds a user authentication response parsed by Gson on top of OttResponse: a user id, a profile
 * id, a device token and the token's expiry. It is Parcelable, writing the parent's fields first
 * and then the four strings in a fixed order that the Parcel constructor reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UserAuth extends OttResponse {

    @SerializedName("userId")
    private String userId;
    @SerializedName("userProfileId")
    private String userProfileId;
    @SerializedName("authDeviceTokenExpiredAt")
    private String authDeviceTokenExpiredAt;
    @SerializedName("authDeviceToken")
    private String authDeviceToken;

    public static final Parcelable.Creator<UserAuth> CREATOR = new Parcelable.Creator<UserAuth>() {
        @Override
        public UserAuth createFromParcel(Parcel p) {
            return new UserAuth(p);
        }

        @Override
        public UserAuth[] newArray(int size) {
            return new UserAuth[size];
        }
    };

    public UserAuth() {

    }

    /**
     * Reads the four strings in the order writeToParcel writes them, after the parent's fields.
     */
    public UserAuth(Parcel parcel) {
        super(parcel);
        userId = parcel.readString();
        userProfileId = parcel.readString();
        authDeviceTokenExpiredAt = parcel.readString();
        authDeviceToken = parcel.readString();
    }

    public String getAuthDeviceToken() {
        return authDeviceToken;
    }

    public String getAuthDeviceTokenExpiredAt() {
        return authDeviceTokenExpiredAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserProfileId() {
        return userProfileId;
    }

    /**
     * Compares the expiry, as whole seconds, with the current time. With an expiry of "1000", the
     * token counts as expired at second 1001 but not at second 1000. A null or non-numeric expiry
     * makes parseLong throw NumberFormatException, so the token is treated as expired.
     */
    public boolean isAuthDeviceTokenExpired() {
        try {
            long time1 = Long.parseLong(authDeviceTokenExpiredAt);
            long now = System.currentTimeMillis() / 1000;

            return now > time1;
        } catch (NumberFormatException ex) {
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Builds the string as JSON of this object's fields, using a new Gson instance on each
        // call.
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
        dest.writeString(userProfileId);
        dest.writeString(authDeviceTokenExpiredAt);
        dest.writeString(authDeviceToken);
    }
}
