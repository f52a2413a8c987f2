/*
 * Holds a version-info record that Gson fills from JSON and that travels in an Android Parcel. Its
 * twelve strings are written and read in one fixed order. The nested ConfigResponse extends
 * OttResponse, carries a VersionInfo and adds three string arrays, writing them after the parent's
 * data. getN is returned only after each wrapped Base64 entry is decoded.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class VersionInfo implements Parcelable {
    /**
     * Rebuilding from a Parcel goes through the Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
    /**
     * Each SerializedName gives the JSON key Gson reads and writes, so renaming a Java field keeps
     * the wire format, while changing the annotation string breaks it.
     */
    @SerializedName("set_version_info_id")
    public String setVersionInfoId;
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("version")
    public String version;
    @SerializedName("create_date")
    public String createDate;
    @SerializedName("update_date")
    public String updateDate;
    @SerializedName("status")
    public String status;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("is_force_update_type")
    public String isForceUpdateType;
    @SerializedName("update_operator")
    public String updateOperator;

    /**
     * Reads the twelve strings in exactly the order writeToParcel writes them. Parcel data has no
     * field names, so any change to one order must be mirrored in the other.
     */
    public VersionInfo(Parcel in) {
        this.setVersionInfoId = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.version = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.status = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.isForceUpdateType = in.readString();
        this.updateOperator = in.readString();
    }

    public VersionInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getIsForceUpdateType() {
        return this.isForceUpdateType;
    }

    public String getSetVersionInfoId() {
        return this.setVersionInfoId;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public String getUpdateOperator() {
        return this.updateOperator;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Produces JSON under the SerializedName keys, building a new Gson on every call.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.setVersionInfoId);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.version);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeString(this.status);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.isForceUpdateType);
        dest.writeString(this.updateOperator);
    }

    /**
     * The parcel layout is the parent's data first, then lal, testAccount, versionInfo and getN,
     * kept in the same order in the constructor and writeToParcel.
     */
    public static class ConfigResponse extends OttResponse {
        public static final Parcelable.Creator<ConfigResponse> CREATOR = new Creator<ConfigResponse>() {
            @Override
            public ConfigResponse createFromParcel(Parcel in) {
                return new ConfigResponse(in);
            }

            @Override
            public ConfigResponse[] newArray(int size) {
                return new ConfigResponse[size];
            }
        };
        @SerializedName("lal")
        private String[] lal;
        @SerializedName("testAccount")
        private String[] testAccount;
        @SerializedName("versionInfo")
        private VersionInfo versionInfo;
        @SerializedName("getN")
        private String[] getN;

        public ConfigResponse(Parcel in) {
            super(in);
            this.lal = in.createStringArray();
            this.testAccount = in.createStringArray();
            // readValue needs a class loader that can find VersionInfo to rebuild what writeValue
            // stored; a null versionInfo round-trips as null.
            this.versionInfo = (VersionInfo)in.readValue(VersionInfo.class.getClassLoader());
            this.getN = in.createStringArray();
        }

        public ConfigResponse() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Decodes getN afresh on every call and leaves the stored array in its encoded form.
         */
        public String[] getGetN() {
            return decode(getN);
        }

        public String[] getLal() {
            return this.lal;
        }

        public String[] getTestAccount() {
            return this.testAccount;
        }

        public VersionInfo getVersionInfo() {
            return this.versionInfo;
        }

        @Override
        public String toString() {
            return "Response{lal=" + Arrays.toString(this.lal) + "', testAccount=" + Arrays.toString(this.testAccount) + "', versionInfo=" + this.versionInfo + "', getN=" + Arrays.toString(this.getN) + "} " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeStringArray(this.lal);
            dest.writeStringArray(this.testAccount);
            dest.writeValue(this.versionInfo);
            dest.writeStringArray(this.getN);
        }
        /**
         * Decodes entries shaped as ha, then Base64, then mi into UTF-8 text. The result has the
         * input's length, and scanning stops at the first null or unmarked entry, so that slot and
         * all later ones stay null. For example, entries A, B and C where only B lacks the markers
         * give decoded A, then null, null.
         */
        private static String[] decode(String[] str){
            String[] decodeArray = new String[str.length];
            int i = 0;
            for (String s : str) {
                if (s != null && s.startsWith("ha")&&s.endsWith("mi")){
                    // No string shorter than four characters can both start with ha and end with
                    // mi, so this substring range is always valid; hami itself leaves an empty
                    // middle.
                    String decodeStr = s.substring(2, s.length() - 2);
                    // A middle that fails Base64 or UTF-8 decoding leaves the slot as the empty
                    // string, not null.
                    String result  = "";
                    try {
                        byte[] decode = Base64.decode(decodeStr, Base64.DEFAULT);
                        result = new String(decode, "UTF-8");
                    } catch (Exception e) {
                        //bypass
                    }
                    decodeArray[i] = result;
                    // i counts matched entries, and since any mismatch ends the loop, it always
                    // equals the current position.
                    i++;
                }else {
                    break;
                }
            }
            return decodeArray;
        }
    }
}
