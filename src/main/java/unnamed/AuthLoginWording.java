/*
 * Plain data holder for login wording strings that Gson fills from a JSON object with
 * numeric-string keys and that Android can pass between components as a Parcelable. The five
 * strings can be read one by one or as a map keyed by the same codes. Instances are either built
 * empty for Gson or rebuilt from a Parcel through CREATOR. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class AuthLoginWording implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AuthLoginWording> CREATOR = new Parcelable.Creator<AuthLoginWording>() {
        @Override
        public AuthLoginWording createFromParcel(Parcel parcel) {
            return new AuthLoginWording(parcel);
        }

        @Override
        public AuthLoginWording[] newArray(int size) {
            return new AuthLoginWording[size];
        }
    };
    /**
     * The JSON keys are "1", "3", "4", "5" and "6"; no field maps "2", so a "2" entry in the JSON
     * is ignored.
     */
    @SerializedName("1")
    private String type1;
    @SerializedName("3")
    private String type3;
    @SerializedName("4")
    private String type4;
    @SerializedName("5")
    private String type5;
    @SerializedName("6")
    private String type6;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType1() {
        return this.type1;
    }

    public String getType3() {
        return this.type3;
    }

    public String getType4() {
        return this.type4;
    }

    public String getType5() {
        return this.type5;
    }

    public String getType6() {
        return this.type6;
    }

    /**
     * Builds a new HashMap on every call, keyed by the same strings as the JSON names, so a caller
     * can look wording up by its type code; a field that was absent in the JSON appears as a null
     * value.
     */
    public Map<String, String> getTypeMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("1", this.type1);
        hashMap.put("3", this.type3);
        hashMap.put("4", this.type4);
        hashMap.put("5", this.type5);
        hashMap.put("6", this.type6);
        return hashMap;
    }

    @Override
    public String toString() {
        return "AuthLoginTypeWording{type1='" + this.type1 + "', type3='" + this.type3 + "', type4='" + this.type4 + "', type5='" + this.type5 + "', type6='" + this.type6 + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel strings are positional, so this order must stay identical to the reads in the
        // Parcel constructor; reordering only one side shifts every field into the wrong slot.
        parcel.writeString(this.type1);
        parcel.writeString(this.type3);
        parcel.writeString(this.type4);
        parcel.writeString(this.type5);
        parcel.writeString(this.type6);
    }

    /**
     * Reads the five strings back in the order writeToParcel wrote them: type1, type3, type4,
     * type5, type6.
     */
    public AuthLoginWording(Parcel parcel) {
        this.type1 = parcel.readString();
        this.type3 = parcel.readString();
        this.type4 = parcel.readString();
        this.type5 = parcel.readString();
        this.type6 = parcel.readString();
    }

    public AuthLoginWording() {
    }
}
