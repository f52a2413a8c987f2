/*
 * Holds promotional texts and alerts, filled from JSON by Gson and passed between Android
 * components as a Parcelable. Gson maps each key named in the annotations to its field. The parcel
 * constructor and writeToParcel copy the same fifteen fields in one fixed order. toString turns
 * the object back into JSON with the same keys.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PromoContent implements Parcelable {
    /**
     * Lets Parcel rebuild instances; newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<PromoContent> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public PromoContent createFromParcel(Parcel parcel) {
            return new PromoContent(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PromoContent[] newArray(int i) {
            return new PromoContent[i];
        }
    };

    @SerializedName("text1")
    private String text1;

    @SerializedName("text2")
    private String text2;

    @SerializedName("text3_1")
    private String text3_1;

    @SerializedName("text3_2")
    private String text3_2;

    @SerializedName("text3_3")
    private String text3_3;

    @SerializedName("text4_1")
    private String text4_1;

    @SerializedName("text4_2")
    private String text4_2;

    @SerializedName("text4_3")
    private String text4_3;

    @SerializedName("text4_link")
    private String text4_link;

    @SerializedName("text5")
    private String text5;

    @SerializedName("text6")
    private String text6;

    /**
     * The alerts are nested objects parsed from the alert1 to alert4 keys and parcelled with
     * writeValue, which throws unless AlertInfo is a type Parcel can write.
     */
    @SerializedName("alert1")
    private AlertInfo alert1;

    @SerializedName("alert2")
    private AlertInfo alert2;

    @SerializedName("alert3")
    private AlertInfo alert3;

    @SerializedName("alert4")
    private AlertInfo alert4;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The reads must mirror writeToParcel exactly: eleven strings, then four alerts. Adding a
     * field in only one of the two shifts every later read onto the wrong value. Since the class
     * has no no-argument constructor, Gson creates instances without running any constructor.
     */
    public PromoContent(Parcel parcel) {
        this.text1 = parcel.readString();
        this.text2 = parcel.readString();
        this.text3_1 = parcel.readString();
        this.text3_2 = parcel.readString();
        this.text3_3 = parcel.readString();
        this.text4_1 = parcel.readString();
        this.text4_2 = parcel.readString();
        this.text4_3 = parcel.readString();
        this.text4_link = parcel.readString();
        this.text5 = parcel.readString();
        this.text6 = parcel.readString();
        // The AlertInfo class loader lets readValue find that class while unparcelling, and an
        // alert written as null reads back as null.
        this.alert1 = (AlertInfo) parcel.readValue(AlertInfo.class.getClassLoader());
        this.alert2 = (AlertInfo) parcel.readValue(AlertInfo.class.getClassLoader());
        this.alert3 = (AlertInfo) parcel.readValue(AlertInfo.class.getClassLoader());
        this.alert4 = (AlertInfo) parcel.readValue(AlertInfo.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text1);
        parcel.writeString(this.text2);
        parcel.writeString(this.text3_1);
        parcel.writeString(this.text3_2);
        parcel.writeString(this.text3_3);
        parcel.writeString(this.text4_1);
        parcel.writeString(this.text4_2);
        parcel.writeString(this.text4_3);
        parcel.writeString(this.text4_link);
        parcel.writeString(this.text5);
        parcel.writeString(this.text6);
        parcel.writeValue(this.alert1);
        parcel.writeValue(this.alert2);
        parcel.writeValue(this.alert3);
        parcel.writeValue(this.alert4);
    }

    /**
     * The getters return the stored values as they are, so a key missing from the JSON comes back
     * as null.
     */
    public String getText1() {
        return this.text1;
    }

    public String getText2() {
        return this.text2;
    }

    public String getText3_1() {
        return this.text3_1;
    }

    public String getText3_2() {
        return this.text3_2;
    }

    public String getText3_3() {
        return this.text3_3;
    }

    public String getText4_1() {
        return this.text4_1;
    }

    public String getText4_2() {
        return this.text4_2;
    }

    public String getText4_3() {
        return this.text4_3;
    }

    public String getText4_link() {
        return this.text4_link;
    }

    public String getText5() {
        return this.text5;
    }

    public String getText6() {
        return this.text6;
    }

    /**
     * Returns the stored alert object itself, so changes made to it show up in this instance.
     */
    public AlertInfo getAlert1() {
        return this.alert1;
    }

    public AlertInfo getAlert2() {
        return this.alert2;
    }

    public AlertInfo getAlert3() {
        return this.alert3;
    }

    public AlertInfo getAlert4() {
        return this.alert4;
    }

    @Override // java.lang.Object
    public String toString() {
        return new Gson().toJson(this);
    }
}
