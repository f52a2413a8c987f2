package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The play URL's encryption: its DRM type and the device id the licence is bound to.
 */
public class EncryptInfo implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("deviceId")
    private String deviceId;

    public String getType() {
        return type;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
