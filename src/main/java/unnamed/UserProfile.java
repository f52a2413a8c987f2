/*
 * Response model holding profile icon strings. Gson fills them through the userProfileIcon JSON
 * name, and they travel through Parcels. toString serializes the whole object back to JSON with a
 * new Gson.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class UserProfile extends OttResponse {
    @SerializedName("userProfileIcon")
    private String[] userProfileIcon;

    /**
     * CREATOR rebuilds each instance through the Parcel constructor, so that constructor must read
     * fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel parcel) {
            return new UserProfile(parcel);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public String[] getUserProfileIcon() {
        return this.userProfileIcon;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public UserProfile(Parcel in) {
        super(in);
        // readArray always yields an Object[], so copy it into a String[]
        Object[] icons = in.readArray(Object[].class.getClassLoader());
        this.userProfileIcon = icons == null ? null : Arrays.copyOf(icons, icons.length, String[].class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeArray(this.userProfileIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
