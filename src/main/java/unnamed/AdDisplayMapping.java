/*
 * Holds seven ad identifiers that Gson fills from the JSON keys "1" to "7", and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * seven slots in one fixed order, so the two must be changed together. getAdIDMap presents the
 * same slots keyed by their JSON names. Any slot missing from the JSON stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class AdDisplayMapping implements Parcelable {

    /**
     * Gson reads JSON key "1" into this field; the six fields below follow the same pattern for
     * keys "2" to "7".
     */
    @SerializedName("1")
    private AdId adID1;

    @SerializedName("2")
    private AdId adID2;

    @SerializedName("3")
    private AdId adID3;

    @SerializedName("4")
    private AdId adID4;

    @SerializedName("5")
    private AdId adID5;

    @SerializedName("6")
    private AdId adID6;

    @SerializedName("7")
    private AdId adID7;

    /**
     * Android calls this to rebuild instances on the receiving side; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AdDisplayMapping> CREATOR =
        new Parcelable.Creator<AdDisplayMapping>() {

            @Override
            public AdDisplayMapping createFromParcel(Parcel parcel) {
                return new AdDisplayMapping(parcel);
            }

            @Override
            public AdDisplayMapping[] newArray(int size) {
                return new AdDisplayMapping[size];
            }
        };

    @Override
    public int describeContents() {
        return 0;
    }

    public AdId getAdID1() {
        return adID1;
    }

    public AdId getAdID2() {
        return adID2;
    }

    public AdId getAdID3() {
        return adID3;
    }

    public AdId getAdID4() {
        return adID4;
    }

    public AdId getAdID5() {
        return adID5;
    }

    public AdId getAdID6() {
        return adID6;
    }

    public AdId getAdID7() {
        return adID7;
    }

    /**
     * Builds a new HashMap on each call, so putting into or removing from the result leaves the
     * fields unchanged; null slots still appear as keys mapped to null.
     */
    public Map<String, AdId> getAdIDMap() {
        HashMap<String, AdId> map = new HashMap<>();

        map.put("1", adID1);
        map.put("2", adID2);
        map.put("3", adID3);
        map.put("4", adID4);
        map.put("5", adID5);
        map.put("6", adID6);
        map.put("7", adID7);

        return map;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("AdDisplayMapping{adID1=");
        sb.append(adID1);

        sb.append(", adID2=");
        sb.append(adID2);

        sb.append(", adID3=");
        sb.append(adID3);

        sb.append(", adID4=");
        sb.append(adID4);

        sb.append(", adID5=");
        sb.append(adID5);

        sb.append(", adID6=");
        sb.append(adID6);

        sb.append(", adID7=");
        sb.append(adID7);

        sb.append('}');
        return sb.toString();
    }

    /**
     * writeValue stores a type tag with each value, so null slots survive the round trip; this
     * order must match the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(adID1);
        parcel.writeValue(adID2);
        parcel.writeValue(adID3);
        parcel.writeValue(adID4);
        parcel.writeValue(adID5);
        parcel.writeValue(adID6);
        parcel.writeValue(adID7);
    }

    /**
     * Leaves all seven slots null until they are set, for example by Gson through reflection.
     */
    public AdDisplayMapping() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; AdId's class loader is passed
     * so a parcelled AdId can be resolved.
     */
    public AdDisplayMapping(Parcel parcel) {
        adID1 = (AdId) parcel.readValue(AdId.class.getClassLoader());
        adID2 = (AdId) parcel.readValue(AdId.class.getClassLoader());
        adID3 = (AdId) parcel.readValue(AdId.class.getClassLoader());
        adID4 = (AdId) parcel.readValue(AdId.class.getClassLoader());
        adID5 = (AdId) parcel.readValue(AdId.class.getClassLoader());
        adID6 = (AdId) parcel.readValue(AdId.class.getClassLoader());
        adID7 = (AdId) parcel.readValue(AdId.class.getClassLoader());
    }
}
