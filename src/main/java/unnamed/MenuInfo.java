/*
 * Models one menu entry parsed by Gson from the JSON keys in its annotations, plus a response
 * wrapper holding a list of them. Both types also travel through Android Parcels. writeToParcel
 * and the Parcel constructor must handle fields in the same order, and each list is preceded by a
 * flag byte, 1 for present and 0 for null, so null and empty lists stay distinct. Helpers derive
 * values from the raw strings: the numeric display order, split product ids, and whether a usable
 * warning exists. The response writes its superclass fields first, then its own.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("menuId")
    private String menuId;

    @SerializedName("productId")
    private String productId;

    /**
     * Kept as a string from JSON; getDisplaySequenceValue parses it on each call.
     */
    @SerializedName("displaySequence")
    private String displaySequence;

    @SerializedName("warningInfo")
    private WarningInfo warning;

    @SerializedName("categoryInfo")
    private List<MenuCategory> categoryInfo;
    @SerializedName("menuIcon")
    private List<ButtonImages> menuIcon;
    @SerializedName("isVipProduct")
    private String isVipProduct;
    @SerializedName("isLust")
    private String isLust;

    /**
     * Separator for productId; only a value containing it yields an array from getProductIds.
     */
    private static final String SPLITTER = ",";

    public MenuInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * corrupts every later field.
     */
    public MenuInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        menuId = in.readString();
        productId = in.readString();
        displaySequence = in.readString();
        // The warning is read with readValue to match writeValue on the write side.
        warning = (WarningInfo) in.readValue(WarningInfo.class.getClassLoader());
        // Flag byte 1 means a list follows; any other value leaves the field null.
        if (in.readByte() == 0x01) {
            categoryInfo = new ArrayList();
            in.readList(categoryInfo, MenuCategory.class.getClassLoader());
        } else {
            categoryInfo = null;
        }
        if (in.readByte() == 0x01) {
            menuIcon = new ArrayList();
            in.readList(menuIcon, ButtonImages.class.getClassLoader());
        } else {
            menuIcon = null;
        }
        isVipProduct = in.readString();
        isLust = in.readString();
    }

    public List<MenuCategory> getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(List<MenuCategory> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public List<ButtonImages> getMenuIcon() {
        return menuIcon;
    }

    public String getIsLust() {
        return isLust;
    }

    public String getIsVipProduct() {
        return isVipProduct;
    }

    public String getDisplaySequence() {
        return displaySequence;
    }

    /**
     * Throws NumberFormatException when displaySequence is null or not an integer, e.g. "3" gives
     * 3 but "" throws.
     */
    public int getDisplaySequenceValue() {
        return Integer.parseInt(displaySequence);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getProductId() {
        return productId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setDisplaySequence(String displaySequence) {
        this.displaySequence = displaySequence;
    }

    public void setWarning(WarningInfo warning) {
        this.warning = warning;
    }

    /**
     * Returns null both for an empty productId and for a single id without a comma; e.g. "a,b"
     * gives {"a","b"} while "a" gives null.
     */
    public String[] getProductIds() {
        if (TextUtils.isEmpty(productId) || !productId.contains(SPLITTER)) {
            return null;
        }
        return productId.split(SPLITTER);
    }

    public boolean hasProductId() {
        return !TextUtils.isEmpty(productId);
    }

    /**
     * True only when a warning object exists and its description is non-empty.
     */
    public boolean hasWarning() {
        return !(warning == null || TextUtils.isEmpty(warning.getDescription()));
    }

    public WarningInfo getWarning() {
        return warning;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings, the warning via writeValue, each list behind a presence byte, then
     * the two flag strings; the Parcel constructor reads this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(menuId);
        dest.writeString(productId);
        dest.writeString(displaySequence);
        dest.writeValue(warning);
        // Writing 0 for a null list lets the reader restore null instead of an empty list.
        if (categoryInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(categoryInfo);
        }
        if (menuIcon == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(menuIcon);
        }
        dest.writeString(isVipProduct);
        dest.writeString(isLust);
    }

    /**
     * Creator used by Android to rebuild MenuInfo objects and arrays from a Parcel.
     */
    public static final Creator<MenuInfo> CREATOR = new Creator<MenuInfo>() {
        @Override
        public MenuInfo createFromParcel(Parcel in) {
            return new MenuInfo(in);
        }

        @Override
        public MenuInfo[] newArray(int size) {
            return new MenuInfo[size];
        }
    };

    @Override
    public String toString() {
        return "MenuInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", menuId='" + menuId + '\'' +
                ", productId='" + productId + '\'' +
                ", displaySequence='" + displaySequence + '\'' +
                ", warning=" + warning + "', categoryInfo=" + categoryInfo + "', menuIcon=" + menuIcon + "', isVipProduct=" + isVipProduct + "', isLust=" + isLust +
                '}';
    }

    /**
     * Menu response carrying the menu list plus three string fields, on top of the fields
     * OttResponse parcels itself.
     */
    public static class MenuInfoResponse extends OttResponse {

        @SerializedName("menuInfo")
        private List<MenuInfo> menuInfoList;

        @SerializedName("allProductIds")
        private String allProductIds;

        @SerializedName("filterTagRDProductIdV2")
        private String filterTagRDProductIdV2;

        @SerializedName("filterTagRDImgV2")
        private String filterTagRDImgV2;

        public MenuInfoResponse() {

        }

        /**
         * super(in) must run first because the superclass's fields occupy the front of the parcel.
         */
        public MenuInfoResponse(Parcel in) {
            super(in);
            // Same presence-byte scheme as MenuInfo's lists.
            if (in.readByte() == 0x01) {
                menuInfoList = new ArrayList();
                in.readList(menuInfoList, MenuInfo.class.getClassLoader());
            } else {
                menuInfoList = null;
            }
            allProductIds = in.readString();
            filterTagRDProductIdV2 = in.readString();
            filterTagRDImgV2 = in.readString();

        }

        public static final Creator<MenuInfoResponse> CREATOR = new Creator<MenuInfoResponse>() {
            @Override
            public MenuInfoResponse createFromParcel(Parcel in) {
                return new MenuInfoResponse(in);
            }

            @Override
            public MenuInfoResponse[] newArray(int size) {
                return new MenuInfoResponse[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public List<MenuInfo> getMenuInfoList() {
            return menuInfoList;
        }

        public String getAllProductIds() {
            return allProductIds;
        }

        public String getFilterTagRDProductIdV2() {
            return filterTagRDProductIdV2;
        }

        public String getFilterTagRDImgV2() {
            return filterTagRDImgV2;
        }

        public void setMenuInfoList(List<MenuInfo> menuInfoList) {
            this.menuInfoList = menuInfoList;
        }

        /**
         * Mirrors the Parcel constructor: superclass fields, list flag and list, then the three
         * strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            if (menuInfoList == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(menuInfoList);
            }
            dest.writeString(allProductIds);
            dest.writeString(filterTagRDProductIdV2);
            dest.writeString(filterTagRDImgV2);
        }

        @Override
        public String toString() {
            return "Response{" +
                    "menuInfoList=" + menuInfoList +
                    "'allProductIds=" + allProductIds +
                    "'filterTagRDProductIdV2=" + filterTagRDProductIdV2 +
                    "'filterTagRDImgV2=" + filterTagRDImgV2 +
                    "} " + super.toString();
        }
    }
}
