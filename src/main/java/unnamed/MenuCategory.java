/*
 * Holds one menu category read from JSON through the Gson keys below, possibly with nested
 * subcategories, and can be passed through a Parcel. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and CREATOR links the two. The has methods turn raw
 * string fields into simple checks.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuCategory implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("menuId")
    private String menuId;

    @SerializedName("productId")
    private String productId;


    @SerializedName("displaySequence")
    private String displaySequence;

    @SerializedName(value = "warningInfo")
    private WarningInfo warning;

    @SerializedName(value = "filter")
    private String filter;


    /**
     * Nested categories of the same type, so one object can hold a whole tree.
     */
    @SerializedName(value = "categoryInfo")
    private List<MenuCategory> categoryInfo;

    @SerializedName("isLust")
    private String isLust;

    public String getName() {
        return name;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getDisplaySequence() {
        return displaySequence;
    }

    /**
     * Parses the raw string, e.g. "3" gives 3; a null or non-numeric value throws
     * NumberFormatException.
     */
    public int getDisplaySequenceValue() {
        return Integer.parseInt(displaySequence);
    }

    public void setDisplaySequence(String displaySequence) {
        this.displaySequence = displaySequence;
    }

    /**
     * Only the exact string "1" counts; null, "0" or "true" all give false.
     */
    public boolean hasFilter() {
        return "1".equals(this.filter);
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public List<MenuCategory> getCategoryInfo() {
        return categoryInfo;
    }

    public String getProductId() {
        return productId;
    }

    public String getIsLust() {
        return isLust;
    }

    public void setCategoryInfo(List<MenuCategory> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public WarningInfo getWarning() {
        return warning;
    }

    public void setWarning(WarningInfo warning) {
        this.warning = warning;
    }

    /**
     * True only when a warning exists and its description is neither null nor empty.
     */
    public boolean hasWarning() {
        return this.warning != null && !TextUtils.isEmpty(this.warning.getDescription());
    }

    @Override
    public String toString() {
        return "Category{" +
                "name='" + name + '\'' +
                ", menuId='" + menuId + '\'' +
                ", productId='" + productId +'\'' +
                ", displaySequence='" + displaySequence + '\'' +
                ", warning=" + warning +
                ", filter='" + filter + '\'' +
                ", categoryInfo=" + categoryInfo +
                "', isLust=" + isLust +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format and must match the Parcel constructor; productId and
     * isLust come last, not in declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.menuId);
        dest.writeString(this.displaySequence);
        // writeValue also records null, so a missing warning comes back as null.
        dest.writeValue(this.warning);
        dest.writeString(this.filter);
        // A presence byte keeps a null list apart from an empty one after the round trip.
        if (this.categoryInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.categoryInfo);
        }
        dest.writeString(this.productId);

        dest.writeString(this.isLust);
    }

    /**
     * Leaves every field null until set.
     */
    public MenuCategory() {
    }

    public MenuCategory(Parcel in) {
        this.name = in.readString();
        this.menuId = in.readString();
        this.displaySequence = in.readString();
        // The class loader lets readValue rebuild a WarningInfo.
        this.warning = (WarningInfo) in.readValue(WarningInfo.class.getClassLoader());
        this.filter = in.readString();
        if (in.readByte() == 1) {
            this.categoryInfo = new ArrayList();
            // Items are rebuilt with MenuCategory's loader, so nested categories are read back
            // recursively through the same constructor.
            in.readList(this.categoryInfo, MenuCategory.class.getClassLoader());
        } else {
            this.categoryInfo = null;
        }
        this.productId = in.readString();

        this.isLust = in.readString();
    }

    /**
     * Parcel framework hook that rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<MenuCategory> CREATOR = new Parcelable.Creator<MenuCategory>() {
        @Override
        public MenuCategory createFromParcel(Parcel source) {
            return new MenuCategory(source);
        }

        @Override
        public MenuCategory[] newArray(int size) {
            return new MenuCategory[size];
        }
    };
}
