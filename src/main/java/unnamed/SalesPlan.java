/*
 * Holds one sales plan as received in JSON and moves it between Android components as a
 * Parcelable. Gson fills the fields by their @SerializedName keys, the Parcel constructor and
 * writeToParcel copy them in one fixed order, and toString turns the object back into JSON. The
 * fields are set only by deserialisation or unparcelling, and the getters expose them without
 * setters.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SalesPlan implements Parcelable
{

    @SerializedName("salesplanId")
    private String salesplanId;
    @SerializedName("salesplanName")
    private String salesplanName;
    @SerializedName("salesType")
    private String salesType;
    @SerializedName("description")
    private String description;
    @SerializedName("salesShortDesc")
    private String salesShortDesc;
    @SerializedName("period")
    private String period;
    @SerializedName("contractDuration")
    private String contractDuration;
    /**
     * The JSON key uses an underscore, so the wire name differs from the Java name here.
     */
    @SerializedName("authend_date")
    private String authendDate;
    @SerializedName("price")
    private String price;
    @SerializedName("aaaProductId1")
    private String aaaProductId1;
    @SerializedName("aaaProductId2")
    private String aaaProductId2;
    @SerializedName("aaaProductId3")
    private String aaaProductId3;
    @SerializedName("infoImageId")
    private String infoImageId;
    @SerializedName("paymentType1")
    private String paymentType1;
    @SerializedName("paymentType2")
    private String paymentType2;
    @SerializedName("paymentType3")
    private String paymentType3;
    @SerializedName("periodText")
    private String periodText;
    @SerializedName("sportsTicket")
    private String sportsTicket;
    @SerializedName("ticketAllowed")
    private String ticketAllowed;
    @SerializedName("ticketCount")
    private String ticketCount;
    @SerializedName("subPlanHeading")
    private String subPlanHeading;
    @SerializedName("subPlanSubheading")
    private String subPlanSubheading;
    /**
     * The nested plans may be null when the key is absent, and the parcel format keeps null
     * distinct from an empty list.
     */
    @SerializedName("subSalesplanInfo")
    private List<SubscriptionPlan> subSalesplanInfo;
    @SerializedName("msgDescription")
    private String msgDescription;
    @SerializedName("descUrl")
    private String descUrl;
    @SerializedName("nonAAAPayType")
    private String nonAAAPayType;
    @SerializedName("authLoginTypeAllowed")
    private String authLoginTypeAllowed;
    @SerializedName("paymentPlatform")
    private String paymentPlatform;
    @SerializedName("sku")
    private String sku;
    @SerializedName("marketingShortCopy")
    private String marketingShortCopy;
    @SerializedName("marketingShortCopyIcon")
    private String marketingShortCopyIcon;
    @SerializedName("basePlanId")
    private String basePlanId;

    /**
     * The no-argument constructor Gson can use to create an instance before filling its fields.
     */
    public SalesPlan() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Parcel stores no field names,
     * so adding, removing or reordering a field on one side only shifts every later value.
     */
    public SalesPlan(Parcel in) {
        salesplanId = in.readString();
        salesplanName = in.readString();
        salesType = in.readString();
        description = in.readString();
        salesShortDesc = in.readString();
        period = in.readString();
        contractDuration = in.readString();
        authendDate = in.readString();
        price = in.readString();
        aaaProductId1 = in.readString();
        aaaProductId2 = in.readString();
        aaaProductId3 = in.readString();
        infoImageId = in.readString();
        paymentType1 = in.readString();
        paymentType2 = in.readString();
        paymentType3 = in.readString();
        periodText = in.readString();
        sportsTicket = in.readString();
        ticketAllowed = in.readString();
        ticketCount = in.readString();
        subPlanHeading = in.readString();
        subPlanSubheading = in.readString();
        // A leading byte of 1 marks a list and 0 marks null, so an empty list round-trips as empty
        // and null as null.
        if (in.readByte() == 0x01) {
            subSalesplanInfo = new ArrayList<SubscriptionPlan>();
            // The class loader lets Parcel rebuild elements of the SubscriptionPlan type.
            in.readList(subSalesplanInfo, SubscriptionPlan.class.getClassLoader());
        } else {
            subSalesplanInfo = null;
        }
        // These values follow the list, so the list block must sit in the same place on both
        // sides.
        msgDescription = in.readString();
        descUrl = in.readString();
        nonAAAPayType = in.readString();
        authLoginTypeAllowed = in.readString();
        paymentPlatform = in.readString();
        sku = in.readString();
        marketingShortCopy = in.readString();
        marketingShortCopyIcon = in.readString();
        basePlanId = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR, which Android calls to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<SalesPlan> CREATOR = new Creator<SalesPlan>() {
        @Override
        public SalesPlan createFromParcel(Parcel in) {
            return new SalesPlan(in);
        }

        @Override
        public SalesPlan[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new SalesPlan[size];
        }
    };

    /**
     * Any getter may return null when its key was missing from the JSON or null was parcelled.
     */
    public String getAaaProductId1() {
        return aaaProductId1;
    }

    public String getAaaProductId2() {
        return aaaProductId2;
    }

    public String getAaaProductId3() {
        return aaaProductId3;
    }

    public String getAuthLoginTypeAllowed() {
        return authLoginTypeAllowed;
    }

    public String getAuthendDate() {
        return authendDate;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    public String getContractDuration() {
        return contractDuration;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getInfoImageId() {
        return infoImageId;
    }

    public String getMarketingShortCopy() {
        return marketingShortCopy;
    }

    public String getMarketingShortCopyIcon() {
        return marketingShortCopyIcon;
    }

    public String getMsgDescription() {
        return msgDescription;
    }

    public String getNonAAAPayType() {
        return nonAAAPayType;
    }

    public String getPaymentPlatform() {
        return paymentPlatform;
    }

    public String getPaymentType1() {
        return paymentType1;
    }

    public String getPaymentType2() {
        return paymentType2;
    }

    public String getPaymentType3() {
        return paymentType3;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodText() {
        return periodText;
    }

    public String getPrice() {
        return price;
    }

    public String getSalesShortDesc() {
        return salesShortDesc;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getSalesplanId() {
        return salesplanId;
    }

    public String getSalesplanName() {
        return salesplanName;
    }

    public String getSku() {
        return sku;
    }

    public String getSportsTicket() {
        return sportsTicket;
    }

    public String getSubPlanHeading() {
        return subPlanHeading;
    }

    public String getSubPlanSubheading() {
        return subPlanSubheading;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this plan.
     */
    public List<SubscriptionPlan> getSubSalesplanInfo() {
        return subSalesplanInfo;
    }

    public String getTicketAllowed() {
        return ticketAllowed;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serialises every field under its JSON key; by default
        // Gson leaves out null fields.
        Gson gs = new Gson();
        return gs.toJson(this);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that SalesPlan(Parcel) reads, so the two sequences
        // must stay aligned.
        dest.writeString(salesplanId);
        dest.writeString(salesplanName);
        dest.writeString(salesType);
        dest.writeString(description);
        dest.writeString(salesShortDesc);
        dest.writeString(period);
        dest.writeString(contractDuration);
        dest.writeString(authendDate);
        dest.writeString(price);
        dest.writeString(aaaProductId1);
        dest.writeString(aaaProductId2);
        dest.writeString(aaaProductId3);
        dest.writeString(infoImageId);
        dest.writeString(paymentType1);
        dest.writeString(paymentType2);
        dest.writeString(paymentType3);
        dest.writeString(periodText);
        dest.writeString(sportsTicket);
        dest.writeString(ticketAllowed);
        dest.writeString(ticketCount);
        dest.writeString(subPlanHeading);
        dest.writeString(subPlanSubheading);
        // The presence flag comes before the list, matching the readByte check on the read side.
        if (subSalesplanInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each element with writeValue, so the elements must be of a type
            // Parcel can write.
            dest.writeList(subSalesplanInfo);
        }
        dest.writeString(msgDescription);
        dest.writeString(descUrl);
        dest.writeString(nonAAAPayType);
        dest.writeString(authLoginTypeAllowed);
        dest.writeString(paymentPlatform);
        dest.writeString(sku);
        dest.writeString(marketingShortCopy);
        dest.writeString(marketingShortCopyIcon);
        // This is the last value, so a new field must be added at the same position on both sides.
        dest.writeString(basePlanId);
    }
}
