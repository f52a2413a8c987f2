/*
 * Carries 31 nullable strings, a comment, 22 texts, 5 buttons and 3 alerts, that Gson fills from
 * JSON by their serialized keys and that move between components inside a Parcel. Values are
 * stored exactly as received. Each getter passes its field through Dimens.decode and returns the
 * stored value instead when that call throws. writeToParcel and the Parcel constructor share one
 * fixed field order, so a round trip restores every field, nulls included. toString goes back to
 * JSON from the stored fields, not from the decoded getter results.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Holds display strings, filled by Gson under the JSON names given and passed between components
 * as a Parcel.
 */
public class PopupTexts implements Parcelable
{
    /**
     * Rebuilds instances through the Parcel constructor, so its read order must match
     * writeToParcel.
     */
    public static final Parcelable.Creator<PopupTexts> CREATOR;
    /**
     * Fields are package-private and this class has no setters; Gson writes them by reflection
     * when deserializing, and the Parcel constructor writes them when unparcelling. Each holds the
     * raw value, before any decoding.
     */
    @SerializedName("comment")
    String comment;
    /**
     * The keys text1 to text22 map one to one onto these fields; a key missing from the JSON
     * leaves its field null.
     */
    @SerializedName("text1")
    String text1;
    @SerializedName("text2")
    String text2;
    @SerializedName("text3")
    String text3;
    @SerializedName("text4")
    String text4;
    @SerializedName("text5")
    String text5;
    @SerializedName("text6")
    String text6;
    @SerializedName("text7")
    String text7;
    @SerializedName("text8")
    String text8;
    @SerializedName("text9")
    String text9;
    @SerializedName("text10")
    String text10;
    @SerializedName("text11")
    String text11;
    @SerializedName("text12")
    String text12;
    @SerializedName("text13")
    String text13;
    @SerializedName("text14")
    String text14;
    @SerializedName("text15")
    String text15;
    @SerializedName("text16")
    String text16;
    @SerializedName("text17")
    String text17;
    @SerializedName("text18")
    String text18;
    @SerializedName("text19")
    String text19;
    @SerializedName("text20")
    String text20;
    @SerializedName("text21")
    String text21;
    @SerializedName("text22")
    String text22;
    /**
     * Button labels follow the 22 text fields in the Parcel order, at positions 24 to 28 when
     * comment counts as position 1.
     */
    @SerializedName("button1")
    String button1;
    @SerializedName("button2")
    String button2;
    @SerializedName("button3")
    String button3;
    @SerializedName("button4")
    String button4;
    @SerializedName("button5")
    String button5;
    /**
     * The alert fields are the last three strings in the Parcel, positions 29 to 31.
     */
    @SerializedName("alert1")
    String alert1;
    @SerializedName("alert2")
    String alert2;
    @SerializedName("alert3")
    String alert3;
    
    static {
        // Android looks up a public static field named CREATOR to rebuild Parcelable objects, so
        // this field must keep its name; the static block assigns it once, when the class loads.
        CREATOR = new Parcelable.Creator<PopupTexts>() {
            @Override
            public PopupTexts createFromParcel(final Parcel parcel) {
                // Consumes exactly 31 strings from the parcel's current position, leaving it just
                // past this object's data.
                return new PopupTexts(parcel);
            }
            
            @Override
            public PopupTexts[] newArray(final int size) {
                // Returns an array of the requested size with every slot null, used when
                // unparcelling arrays of this type.
                return new PopupTexts[size];
            }
        };
    }
    
    /**
     * No-argument constructor used for Gson deserialization; all fields start null.
     */
    public PopupTexts() {
    }
    
    /**
     * Reads 31 strings in a fixed order: comment, text1 to text22, button1 to button5, then alert1
     * to alert3. Changing this order without changing writeToParcel mixes up the fields.
     */
    public PopupTexts(final Parcel parcel) {
        // readString returns null where writeString was given null, so fields that Gson left null
        // are still null after the round trip.
        this.comment = parcel.readString();
        this.text1 = parcel.readString();
        this.text2 = parcel.readString();
        this.text3 = parcel.readString();
        this.text4 = parcel.readString();
        this.text5 = parcel.readString();
        this.text6 = parcel.readString();
        this.text7 = parcel.readString();
        this.text8 = parcel.readString();
        this.text9 = parcel.readString();
        this.text10 = parcel.readString();
        this.text11 = parcel.readString();
        this.text12 = parcel.readString();
        this.text13 = parcel.readString();
        this.text14 = parcel.readString();
        this.text15 = parcel.readString();
        this.text16 = parcel.readString();
        this.text17 = parcel.readString();
        this.text18 = parcel.readString();
        this.text19 = parcel.readString();
        this.text20 = parcel.readString();
        this.text21 = parcel.readString();
        this.text22 = parcel.readString();
        // The text block ends on the line above; a new text field must be read before this line to
        // keep step with writeToParcel.
        this.button1 = parcel.readString();
        this.button2 = parcel.readString();
        this.button3 = parcel.readString();
        this.button4 = parcel.readString();
        this.button5 = parcel.readString();
        this.alert1 = parcel.readString();
        this.alert2 = parcel.readString();
        this.alert3 = parcel.readString();
    }
    
    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors, which matches a parcel made only
        // of strings.
        return 0;
    }
    
    /**
     * Every getter decodes its stored value. If decoding throws, it logs the stack trace and
     * returns the stored value unchanged, which may be null.
     */
    public String getAlert1() {
        try {
            // Catching Exception covers any exception decode throws, so no caller of a getter has
            // to handle one.
            return Dimens.decode(this.alert1);
        }
        catch (Exception ex) {
            // The trace is printed and the exception swallowed, so the returned string gives no
            // sign of whether decoding worked.
            ex.printStackTrace();
            return this.alert1;
        }
    }
    
    public String getAlert2() {
        try {
            return Dimens.decode(this.alert2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.alert2;
        }
    }
    
    public String getAlert3() {
        try {
            return Dimens.decode(this.alert3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.alert3;
        }
    }
    
    /**
     * Button getters follow the same fallback: a decode failure yields the raw stored string.
     */
    public String getButton1() {
        try {
            return Dimens.decode(this.button1);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.button1;
        }
    }
    
    public String getButton2() {
        try {
            return Dimens.decode(this.button2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.button2;
        }
    }
    
    public String getButton3() {
        try {
            return Dimens.decode(this.button3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.button3;
        }
    }
    
    public String getButton4() {
        try {
            return Dimens.decode(this.button4);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.button4;
        }
    }
    
    public String getButton5() {
        try {
            return Dimens.decode(this.button5);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.button5;
        }
    }
    
    /**
     * The comment field is decoded like the others, with the same fallback.
     */
    public String getComment() {
        try {
            // Gson reads this from the JSON key comment like any other field, and it is the first
            // string in the Parcel order.
            return Dimens.decode(this.comment);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.comment;
        }
    }
    
    /**
     * Text getters follow the same fallback. They are named for the JSON keys, not listed in
     * numeric order.
     */
    public String getText1() {
        try {
            // Each call decodes again and nothing is cached, so calling a getter twice repeats the
            // work and repeats any printed failure.
            return Dimens.decode(this.text1);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text1;
        }
    }
    
    public String getText10() {
        try {
            return Dimens.decode(this.text10);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text10;
        }
    }
    
    public String getText11() {
        try {
            return Dimens.decode(this.text11);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text11;
        }
    }
    
    public String getText12() {
        try {
            return Dimens.decode(this.text12);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text12;
        }
    }
    
    public String getText13() {
        try {
            return Dimens.decode(this.text13);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text13;
        }
    }
    
    public String getText14() {
        try {
            return Dimens.decode(this.text14);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text14;
        }
    }
    
    public String getText15() {
        try {
            return Dimens.decode(this.text15);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text15;
        }
    }
    
    public String getText16() {
        try {
            return Dimens.decode(this.text16);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text16;
        }
    }
    
    public String getText17() {
        try {
            return Dimens.decode(this.text17);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text17;
        }
    }
    
    public String getText18() {
        try {
            return Dimens.decode(this.text18);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text18;
        }
    }
    
    public String getText19() {
        try {
            return Dimens.decode(this.text19);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text19;
        }
    }
    
    public String getText2() {
        try {
            return Dimens.decode(this.text2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text2;
        }
    }
    
    public String getText20() {
        try {
            return Dimens.decode(this.text20);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text20;
        }
    }
    
    public String getText21() {
        try {
            return Dimens.decode(this.text21);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text21;
        }
    }
    
    public String getText22() {
        try {
            // text22 is the last text field in the Parcel order even though getText3 to getText9
            // follow it in this listing.
            return Dimens.decode(this.text22);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text22;
        }
    }
    
    public String getText3() {
        try {
            return Dimens.decode(this.text3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text3;
        }
    }
    
    public String getText4() {
        try {
            return Dimens.decode(this.text4);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text4;
        }
    }
    
    public String getText5() {
        try {
            return Dimens.decode(this.text5);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text5;
        }
    }
    
    public String getText6() {
        try {
            return Dimens.decode(this.text6);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text6;
        }
    }
    
    public String getText7() {
        try {
            return Dimens.decode(this.text7);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text7;
        }
    }
    
    public String getText8() {
        try {
            return Dimens.decode(this.text8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text8;
        }
    }
    
    public String getText9() {
        try {
            // Same pattern as every getter above: decoded value on success, raw stored value,
            // possibly null, on failure.
            return Dimens.decode(this.text9);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this.text9;
        }
    }
    
    @Override
    public String toString() {
        // Builds a new Gson on each call and serializes the stored fields under their
        // SerializedName keys, so the output shows raw values rather than getter results; Gson's
        // default settings leave null fields out of the JSON.
        return new Gson().toJson(this);
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Every write here must match a read in the Parcel constructor at the same position.
        // Example: writing a new field between text22 and button1 without reading it there sends
        // 32 strings to 31 reads, so button1 gets the new value, button2 gets button1, alert3 gets
        // alert2, and alert3's own string is never read.
        parcel.writeString(this.comment);
        // writeString accepts null, and the constructor reads null back at the same position.
        parcel.writeString(this.text1);
        parcel.writeString(this.text2);
        parcel.writeString(this.text3);
        parcel.writeString(this.text4);
        parcel.writeString(this.text5);
        parcel.writeString(this.text6);
        parcel.writeString(this.text7);
        parcel.writeString(this.text8);
        parcel.writeString(this.text9);
        parcel.writeString(this.text10);
        parcel.writeString(this.text11);
        parcel.writeString(this.text12);
        parcel.writeString(this.text13);
        parcel.writeString(this.text14);
        parcel.writeString(this.text15);
        parcel.writeString(this.text16);
        parcel.writeString(this.text17);
        parcel.writeString(this.text18);
        parcel.writeString(this.text19);
        parcel.writeString(this.text20);
        parcel.writeString(this.text21);
        parcel.writeString(this.text22);
        // Position 24: the constructor reads button1 at the same place, right after text22.
        parcel.writeString(this.button1);
        parcel.writeString(this.button2);
        parcel.writeString(this.button3);
        parcel.writeString(this.button4);
        parcel.writeString(this.button5);
        // Positions 29 to 31; alert3 is the last string this object writes into the parcel.
        parcel.writeString(this.alert1);
        parcel.writeString(this.alert2);
        parcel.writeString(this.alert3);
    }
}
