/*
 * Carries the authStatus value from a JSON response, which Gson fills through the SerializedName
 * key, and lets it move between Android components as a Parcelable. toString turns the object back
 * into JSON.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AuthStatusResponse implements Parcelable {

    public static final Creator<AuthStatusResponse> CREATOR = new Creator<AuthStatusResponse>() {
        @Override
        public AuthStatusResponse createFromParcel(Parcel in) {
            return new AuthStatusResponse(in);
        }

        @Override
        public AuthStatusResponse[] newArray(int size) {
            return new AuthStatusResponse[size];
        }
    };

    @SerializedName("authStatus")
    private AthStatus authStatusData;

    public AuthStatusResponse(Parcel in) {
        // Reads back the one value that writeToParcel wrote. The AthStatus class loader lets the
        // parcel rebuild that type, and both sides must keep the same order of values.
        authStatusData = (AthStatus) in.readValue(AthStatus.class.getClassLoader());
    }

    public AuthStatusResponse() {
    }

    public AthStatus getAuthStatusData() {
        return authStatusData;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(authStatusData);
    }
}
