/*
 * Carries a login type plus lists of authorized and unauthorized product ids, filled from JSON by
 * Gson through the SerializedName keys or rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. That order is the login type, then
 * for each list a presence byte followed by the list only when that byte is 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginProductAuthInfo implements Parcelable {

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<LoginProductAuthInfo> CREATOR = new Parcelable.Creator<LoginProductAuthInfo>() {
        @Override
        public LoginProductAuthInfo createFromParcel(Parcel parcel) {
            return new LoginProductAuthInfo(parcel);
        }

        @Override
        public LoginProductAuthInfo[] newArray(int size) {
            return new LoginProductAuthInfo[size];
        }
    };
    @SerializedName("loginType")
    private String loginType;
    @SerializedName("authProductIdList")
    private List<String> authProductIdList;
    @SerializedName("unauthProductIdList")
    private List<String> unauthProductIdList;

    /**
     * Used by Gson; all fields stay null until Gson or a parcel fills them.
     */
    public LoginProductAuthInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getAuthProductIdList() {
        return this.authProductIdList;
    }

    public String getLoginType() {
        return this.loginType;
    }

    public List<String> getUnauthProductIdList() {
        return this.unauthProductIdList;
    }

    @Override
    public String toString() {
        // Serializes with Gson, so the output is JSON using the SerializedName keys.
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.loginType);
        // The presence byte keeps null distinct from empty. A null list is written as 0 and read
        // back as null, while an empty list is written as 1 and read back as an empty ArrayList.
        if (this.authProductIdList == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.authProductIdList);
        }
        if (this.unauthProductIdList == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.unauthProductIdList);
        }
    }

    public LoginProductAuthInfo(Parcel parcel) {
        this.loginType = parcel.readString();
        if (parcel.readByte() == 1) {
            this.authProductIdList = new ArrayList();
            parcel.readList(this.authProductIdList, String.class.getClassLoader());
        } else {
            this.authProductIdList = null;
        }
        if (parcel.readByte() == 1) {
            this.unauthProductIdList = new ArrayList();
            parcel.readList(this.unauthProductIdList, String.class.getClassLoader());
            return;
        }
        this.unauthProductIdList = null;
    }
}
