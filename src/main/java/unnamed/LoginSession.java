/*
 * Holds the login-session fields from a JSON response, which Gson maps through the SerializedName
 * keys, and lets them travel between Android components as a Parcelable. The superclass state is
 * written and read first, then a presence byte for the device list, then thirteen strings in a
 * fixed order. The Parcel constructor must read them back in exactly the order writeToParcel
 * writes them. toString renders the whole object as JSON.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginSession extends OttResponse {
    /**
     * The Android framework uses this to rebuild instances from a Parcel; newArray only allocates
     * the array, and its slots stay null.
     */
    public static final Parcelable.Creator<LoginSession> CREATOR = new Parcelable.Creator<LoginSession>() {
        public LoginSession createFromParcel(Parcel parcel) {
            return new LoginSession(parcel);
        }

        public LoginSession[] newArray(int size) {
            return new LoginSession[size];
        }
    };
    @SerializedName("device")
    public List<DeviceInfo> device;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("serialNo")
    private String serialNo;
    @SerializedName("authLoginId")
    private String authLoginId;
    @SerializedName("authLoginType")
    private String authLoginType;
    @SerializedName("authMemberAccount")
    private String authMemberAccount;
    @SerializedName("loginMethod")
    private String loginMethod;
    @SerializedName("authLoginAccount")
    private String authLoginAccount;
    @SerializedName("authLoginAccountType")
    private String authLoginAccountType;
    @SerializedName("userProfileId")
    private String userProfileId;
    @SerializedName("authLoginAccountHidden")
    private String authLoginAccountHidden;
    @SerializedName("authToken")
    private String authToken;
    @SerializedName("sessionChsm")
    private String sessionChsm;
    @SerializedName("userId")
    private String userId;

    /**
     * Gson can use this no-argument constructor; every field starts null until deserialization or
     * a setter fills it.
     */
    public LoginSession() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAuthLoginAccount() {
        return this.authLoginAccount;
    }

    public String getAuthLoginAccountHidden() {
        return this.authLoginAccountHidden;
    }

    public String getAuthLoginAccountType() {
        return this.authLoginAccountType;
    }

    public String getAuthLoginId() {
        return this.authLoginId;
    }

    public String getAuthLoginType() {
        return this.authLoginType;
    }

    public String getAuthMemberAccount() {
        return this.authMemberAccount;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public List<DeviceInfo> getDevice() {
        return this.device;
    }

    public String getLoginMethod() {
        return this.loginMethod;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public String getSessionChsm() {
        return this.sessionChsm;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserProfileId() {
        return this.userProfileId;
    }

    public void setAuthLoginId(String authLoginId) {
        this.authLoginId = authLoginId;
    }

    public void setAuthLoginType(String authLoginType) {
        this.authLoginType = authLoginType;
    }

    public void setAuthMemberAccount(String authMemberAccount) {
        this.authMemberAccount = authMemberAccount;
    }

    public void setDevice(List<DeviceInfo> device) {
        this.device = device;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
    }

    @Override
    public String toString() {
        // Serializes all non-transient fields, including inherited ones, so the text includes
        // authToken and sessionChsm.
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Superclass data goes first because the Parcel constructor calls super(parcel) before it
        // reads its own fields.
        super.writeToParcel(parcel, flags);
        // A leading 0 or 1 byte records whether the list exists, so a null list comes back as null
        // rather than empty. For example, a null device writes only 0, and the reader then skips
        // readList.
        if (this.device == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.device);
        }
        // The string order here is a contract with the Parcel constructor; adding, removing or
        // reordering one string shifts every later field on read.
        parcel.writeString(this.sessionId);
        parcel.writeString(this.serialNo);
        parcel.writeString(this.authLoginId);
        parcel.writeString(this.authLoginType);
        parcel.writeString(this.authMemberAccount);
        parcel.writeString(this.loginMethod);
        parcel.writeString(this.authLoginAccount);
        parcel.writeString(this.authLoginAccountType);
        parcel.writeString(this.userProfileId);
        parcel.writeString(this.authLoginAccountHidden);
        parcel.writeString(this.authToken);
        parcel.writeString(this.sessionChsm);
        parcel.writeString(this.userId);
    }

    public LoginSession(Parcel parcel) {
        super(parcel);
        // Reads the presence byte from writeToParcel; 1 means a list follows, and any other value
        // leaves device null.
        if (parcel.readByte() == 1) {
            ArrayList arrayList = new ArrayList();
            this.device = arrayList;
            // The DeviceInfo class loader lets readList recreate the list's element objects.
            parcel.readList(arrayList, DeviceInfo.class.getClassLoader());
        } else {
            this.device = null;
        }
        // Reads the strings in the order they were written, from sessionId first to userId last.
        this.sessionId = parcel.readString();
        this.serialNo = parcel.readString();
        this.authLoginId = parcel.readString();
        this.authLoginType = parcel.readString();
        this.authMemberAccount = parcel.readString();
        this.loginMethod = parcel.readString();
        this.authLoginAccount = parcel.readString();
        this.authLoginAccountType = parcel.readString();
        this.userProfileId = parcel.readString();
        this.authLoginAccountHidden = parcel.readString();
        this.authToken = parcel.readString();
        this.sessionChsm = parcel.readString();
        this.userId = parcel.readString();
    }
}
