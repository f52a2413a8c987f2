/*
 * Holds DRM settings that Gson fills from the @SerializedName keys, and passes them between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must keep the same
 * field order: type, then license-server info, then device id, then device license. If the two
 * sides differ, values land in the wrong fields. CREATOR is the entry the platform uses to rebuild
 * instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DrmInfo implements Parcelable {

    @SerializedName("drmType")
    private String drmType;
    @SerializedName("licenseServerInfo")
    private LicenseServerInfo drmLicenseServerInfo;
    @SerializedName("drmDeviceId")
    private String drmDeviceId;
    @SerializedName("drmDeviceLicense")
    private String drmDeviceLicense;

    public String getDrmType() {
        return drmType;
    }

    public LicenseServerInfo getDrmLicenseServerInfo() {
        return drmLicenseServerInfo;
    }

    public String getDrmDeviceId() {
        return drmDeviceId;
    }

    public String getDrmDeviceLicense() {
        return drmDeviceLicense;
    }

    @Override
    public String toString() {
        // Renders the object as JSON under the serialized key names, including the nested
        // license-server info; a default Gson leaves null fields out.
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }

    public DrmInfo(Parcel in) {
        drmType = in.readString();
        // readValue pairs with writeValue below and needs LicenseServerInfo's class loader to
        // resolve that type when unparcelling.
        drmLicenseServerInfo = (LicenseServerInfo) in.readValue(LicenseServerInfo.class.getClassLoader());
        drmDeviceId = in.readString();
        drmDeviceLicense = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drmType);
        dest.writeValue(drmLicenseServerInfo);
        dest.writeString(drmDeviceId);
        dest.writeString(drmDeviceLicense);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DrmInfo> CREATOR = new Parcelable.Creator<DrmInfo>() {
        @Override
        public DrmInfo createFromParcel(Parcel in) {
            return new DrmInfo(in);
        }

        @Override
        public DrmInfo[] newArray(int size) {
            return new DrmInfo[size];
        }
    };
}
