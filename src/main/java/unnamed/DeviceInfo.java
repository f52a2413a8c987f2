/*
 * Holds one device/session record. Gson fills it from JSON using the @SerializedName keys, and it
 * travels between Android components as a Parcelable. The Parcel constructor reads eight strings
 * in exactly the order writeToParcel writes them, so the two methods must be kept in step. Every
 * field has a getter. Only deviceOS, deviceTypeId, loginTime, logoutToken and nickname have
 * setters, so deviceId, sessionCreateTime and isHollywoodDevice are set only through Gson or a
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo implements Parcelable
{
    /**
     * Android's Parcelable mechanism needs this static CREATOR. createFromParcel rebuilds an
     * instance through the Parcel constructor, and newArray provides correctly typed arrays.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override // android.os.Parcelable.Creator
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
    /**
     * The annotation values must match the JSON keys; the Java field names can change without
     * affecting parsing.
     */
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceOS")
    private String deviceOS;
    @SerializedName("deviceTypeId")
    private String deviceTypeId;
    /**
     * Kept as a String rather than a boolean, so it holds whatever text the JSON carries, and null
     * if the key is absent.
     */
    @SerializedName("isHollywoodDevice")
    private String isHollywoodDevice;
    @SerializedName("loginTime")
    private String loginTime;
    @SerializedName("logoutToken")
    private String logoutToken;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("sessionCreateTime")
    private String sessionCreateTime;

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public DeviceInfo() {
    }

    /**
     * The read order must match writeToParcel: logoutToken first and isHollywoodDevice last. Any
     * mismatch shifts values into the wrong fields.
     */
    public DeviceInfo(Parcel in) {
        this.logoutToken = in.readString();
        this.nickname = in.readString();
        this.loginTime = in.readString();
        this.deviceTypeId = in.readString();
        this.deviceOS = in.readString();
        this.deviceId = in.readString();
        this.sessionCreateTime = in.readString();
        this.isHollywoodDevice = in.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are involved.
        return 0;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceOS() {
        return this.deviceOS;
    }

    public String getDeviceTypeId() {
        return this.deviceTypeId;
    }

    public String getIsHollywoodDevice() {
        return this.isHollywoodDevice;
    }

    public String getLoginTime() {
        return this.loginTime;
    }

    public String getLogoutToken() {
        return this.logoutToken;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getSessionCreateTime() {
        return this.sessionCreateTime;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setLogoutToken(String logoutToken) {
        this.logoutToken = logoutToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // Debug text listing all eight fields in single quotes; StringBuilder.append writes a null
        // field as the text null.
        return StringUtils.appendAll(new StringBuilder("Device{logoutToken='").append(this.logoutToken).append("', nickname='")
                .append(this.nickname).append("', loginTime='").append(this.loginTime).append("', deviceTypeId='")
                .append(this.deviceTypeId).append("', deviceOS='").append(this.deviceOS).append("', deviceId='").append(this.deviceId)
                .append("', sessionCreateTime='").append(this.sessionCreateTime).append("', isHollywoodDevice='"),
                this.isHollywoodDevice, "'} ");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout. A new field must be added at the same position
        // here and in the Parcel constructor.
        dest.writeString(this.logoutToken);
        dest.writeString(this.nickname);
        dest.writeString(this.loginTime);
        dest.writeString(this.deviceTypeId);
        dest.writeString(this.deviceOS);
        dest.writeString(this.deviceId);
        dest.writeString(this.sessionCreateTime);
        dest.writeString(this.isHollywoodDevice);
    }
}
