/*
 * Describes one menu entry from a server response, with a nested Response type that wraps the list
 * Gson reads from the "menuInfo" key. Besides plain accessors, it derives values from the raw
 * strings: a comma-split product id array, an int display order, and whether a warning with text
 * is present. MenuInfo and Response both implement Parcelable with matching read and write orders.
 * Lists are preceded by a presence byte so that null survives the round trip.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvonex.hamivideoframework.util.ValueParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuInfo implements Parcelable {

    /**
     * Separator between several product ids held in the single productId string.
     */
    private static final String SPLITTER = ",";

    /**
     * Fixed menu identifiers; all but FAVORITE are display names rather than numeric strings.
     */
    public interface ID {
        String LIVE = "HamiVideo";
        String VOD = "影劇館";
        String RENT = "單點電影";
        String SPORT = "運動館";
        String FAVORITE = "99901";
        String TV = "電視館";
    }

    /**
     * Response body wrapper: OttResponse's fields are parcelled first, then the menu list behind a
     * presence byte.
     */
    public static class Response extends OttResponse {

        @SerializedName("menuInfo")
        private List<MenuInfo> menuInfoList;


        public Response() {
        }

        public List<MenuInfo> getMenuInfoList() {
            return menuInfoList;
        }

        public void setMenuInfoList(List<MenuInfo> menuInfoList) {
            this.menuInfoList = menuInfoList;
        }


        @Override
        public String toString() {
            return "Response{" +
                    "menuInfoList=" + menuInfoList +
                    "} " + super.toString();
        }

        /**
         * Parcel
         **/

        protected Response(Parcel in) {
            super(in);
            if (in.readByte() == 0x01) {
                menuInfoList = new ArrayList<MenuInfo>();
                // readList restores each element with MenuInfo's class loader, which resolves
                // MenuInfo.CREATOR.
                in.readList(menuInfoList, MenuInfo.class.getClassLoader());
            } else {
                menuInfoList = null;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            if (menuInfoList == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(menuInfoList);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("menuId")
    private String menuId;

    @SerializedName("productId")
    private String productId;

    @SerializedName("displaySequence")
    private String displaySequence;

    @SerializedName("warningInfo")
    private Warning warning;

    @SerializedName("categoryInfo")
    private List<Category> categoryInfo;


    public MenuInfo() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * True for any non-null, non-empty productId, including a single id without commas.
     */
    public boolean hasProductId() {
        return !TextUtils.isEmpty(productId);
    }

    /**
     * Returns an array only when productId holds at least one comma; a lone id or an empty value
     * gives null, so callers must fall back to getProductId. For example, "a,b" yields [a, b], and
     * "a," yields [a] because String.split drops trailing empty strings.
     */
    public String[] getProductIds() {
        if (!TextUtils.isEmpty(productId)) {
            if (productId.contains(SPLITTER)) return productId.split(SPLITTER);
        }
        return null;
    }

    public String getDisplaySequence() {
        return displaySequence;
    }

    public void setDisplaySequence(String displaySequence) {
        this.displaySequence = displaySequence;
    }

    /**
     * Converts the string form through ValueParser.parseInt, so unparsable or missing values
     * behave as that helper decides.
     */
    public int getDisplaySequenceValue() {
        return ValueParser.parseInt(displaySequence);
    }

    public Warning getWarning() {
        return warning;
    }

    public void setWarning(Warning warning) {
        this.warning = warning;
    }

    /**
     * A warning object alone is not enough; its description must also be non-empty.
     */
    public boolean hasWarning() {
        return warning != null && !TextUtils.isEmpty(warning.getDescription());
    }

    public List<Category> getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(List<Category> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }


    @Override
    public String toString() {
        return "MenuInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", menuId='" + menuId + '\'' +
                ", productId='" + productId + '\'' +
                ", displaySequence='" + displaySequence + '\'' +
                ", warning=" + warning +
                ", categoryInfo=" + categoryInfo +
                '}';
    }

    /**
     * Parcel
     **/

    protected MenuInfo(Parcel in) {
        // Reads must follow the writeToParcel order exactly; there is no superclass part because
        // MenuInfo does not extend OttResponse.
        id = in.readString();
        name = in.readString();
        menuId = in.readString();
        productId = in.readString();
        displaySequence = in.readString();
        // readValue pairs with writeValue, which stores a type tag and so can restore a null
        // warning.
        warning = (Warning) in.readValue(Warning.class.getClassLoader());
        // The flag byte distinguishes a null category list from an empty one.
        if (in.readByte() == 0x01) {
            categoryInfo = new ArrayList<Category>();
            in.readList(categoryInfo, Category.class.getClassLoader());
        } else {
            categoryInfo = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(menuId);
        dest.writeString(productId);
        dest.writeString(displaySequence);
        dest.writeValue(warning);
        if (categoryInfo == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(categoryInfo);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android uses to unmarshal MenuInfo, including the entries inside
     * Response's list.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MenuInfo> CREATOR = new Parcelable.Creator<MenuInfo>() {
        @Override
        public MenuInfo createFromParcel(Parcel in) {
            return new MenuInfo(in);
        }

        @Override
        public MenuInfo[] newArray(int size) {
            return new MenuInfo[size];
        }
    };
}
