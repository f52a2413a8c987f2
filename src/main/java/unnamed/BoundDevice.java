package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One device bound for the studio (Hollywood) titles, as getHollywoodDevice lists it.
 */
public class BoundDevice {
    @SerializedName("deviceIdx")
    private String deviceIdx;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceTypeId")
    private String deviceTypeId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("createTime")
    private String createTime;

    public String getDeviceIdx() {
        return deviceIdx;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getNickname() {
        return nickname;
    }

    /** When the device was bound. */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * The getHollywoodDevice answer: the bound devices, how many may be bound, and how many
     * unbindings are left. The device popup also keeps the title and the copywrite in it.
     */
    public static class DeviceBuilder extends OttResponse {
        @SerializedName("device")
        private List<BoundDevice> device;
        @SerializedName("maxDeviceNumber")
        private String maxDeviceNumber;
        @SerializedName("maxRevocationNumber")
        private String maxRevocationNumber;
        @SerializedName("revocationRecord")
        private List<RevocationRecord> revocationRecord;
        @SerializedName("revocationAvailableTime")
        private String revocationAvailableTime;
        @SerializedName("revocationAvailable")
        private String revocationAvailable;
        public String title;
        public String playingStatus;

        public List<BoundDevice> getDevice() {
            return device;
        }

        public String getMaxDeviceNumber() {
            return maxDeviceNumber;
        }

        public String getMaxRevocationNumber() {
            return maxRevocationNumber;
        }

        public List<RevocationRecord> getRevocationRecord() {
            return revocationRecord;
        }

        public String getRevocationAvailableTime() {
            return revocationAvailableTime;
        }

        public String getRevocationAvailable() {
            return revocationAvailable;
        }
    }
}
