/*
 * Response model carrying a user profile id; Gson fills it from JSON, and it can also be passed
 * between components as a Parcelable. Only userProfileId is written to the parcel, after whatever
 * the superclass writes. CREATOR rebuilds instances through the Parcel constructor, which must
 * read fields in exactly the order that writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UserProfile2 extends OttResponse {

    @SerializedName("userProfileId")
    private String userProfileId;
    // create/setDeviceUserProfileId also answer the profile itself (not parcelled).
    @SerializedName("userProfile")
    public UserProfile3 userProfile;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the superclass's fields first, then the id, mirroring the order used in writeToParcel.
     */
    public UserProfile2(Parcel in) {
        super(in);
        userProfileId = in.readString();
    }

    public String getUserProfileId() {
        return userProfileId;
    }

    @Override
    public String toString() {
        // Serialises every Gson-visible field as JSON, including the fields inherited from the
        // superclass.
        return new Gson().toJson(this);
    }

    public static final Parcelable.Creator<UserProfile2> CREATOR = new Parcelable.Creator<UserProfile2>() {
        @Override
        public UserProfile2 createFromParcel(Parcel source) {
            return new UserProfile2(source);
        }

        @Override
        public UserProfile2[] newArray(int size) {
            return new UserProfile2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write first so that the constructor's super(in) consumes its fields
        // before reading the id.
        super.writeToParcel(dest, flags);
        dest.writeString(userProfileId);
    }
}
