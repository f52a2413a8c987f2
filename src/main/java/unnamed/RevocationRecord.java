package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One unbinding of a studio device (getHollywoodDevice's revocationRecord): when it was done and
 * which device it took off.
 */
public class RevocationRecord {
    @SerializedName("actionTime")
    private String actionTime;
    @SerializedName("deviceTypeId")
    private String deviceTypeId;
    @SerializedName("nickname")
    private String nickname;

    public String getActionTime() {
        return actionTime;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getNickname() {
        return nickname;
    }
}
