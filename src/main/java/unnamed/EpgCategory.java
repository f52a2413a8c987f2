/*
 * Model extending OttResponse that Gson fills from JSON through the @SerializedName keys and that
 * Android can pass between components as a Parcelable. The Parcel constructor and writeToParcel
 * must stay in step: both handle the superclass state first, then lastModified, isEnd, cacheTime
 * and menuIndex in that order, then a presence byte followed by the menuInfo list. CREATOR routes
 * unparcelling through that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EpgCategory extends OttResponse {
    public EpgCategory() {
    }

    public EpgCategory(Parcel parcel) {
        super(parcel);
        this.lastModified = parcel.readString();
        this.isEnd = parcel.readString();
        this.cacheTime = parcel.readString();
        this.menuIndex = parcel.readString();
        // A presence byte of 1 means a list follows; any other value leaves menuInfo null, so a
        // null list stays distinct from an empty one after a round trip.
        if (parcel.readByte() != 1) {
            menuInfo = null;
        } else {
            // readList appends into this fresh list and uses MenuInfo's class loader to rebuild
            // the elements.
            this.menuInfo = new ArrayList();
            parcel.readList(this.menuInfo, MenuInfo.class.getClassLoader());
        }
    }

    public static final Parcelable.Creator<EpgCategory> CREATOR = new Parcelable.Creator<EpgCategory>() {
        public final EpgCategory createFromParcel(Parcel parcel) {
            return new EpgCategory(parcel);
        }

        // Creates the typed array that Parcelable needs for arrays of this type, with all slots
        // null.
        public final EpgCategory[] newArray(int size) {
            return new EpgCategory[size];
        }
    };
    @SerializedName("lastModified")
    private String lastModified;

    @SerializedName("isEnd")
    private String isEnd;

    @SerializedName("cacheTime")
    private String cacheTime;

    @SerializedName("menuIndex")
    private String menuIndex;

    @SerializedName("menuInfo")
    private List<MenuInfo> menuInfo;

    public String getCacheTime() {
        return this.cacheTime;
    }

    public String getIsEnd() {
        return this.isEnd;
    }

    public String getLastModified() {
        return this.lastModified;
    }

    public String getMenuIndex() {
        return this.menuIndex;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it affect this object.
     */
    public List<MenuInfo> getMenuInfo() {
        return this.menuInfo;
    }

    public void setCacheTime(final String cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setIsEnd(final String isEnd) {
        this.isEnd = isEnd;
    }

    public void setLastModified(final String lastModified) {
        this.lastModified = lastModified;
    }

    public void setMenuIndex(final String menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setMenuInfo(final List<MenuInfo> menuInfo) {
        this.menuInfo = menuInfo;
    }

    @Override
    public String toString() {
        return "EpgCategory{lastModified='" + this.lastModified + '\'' + ", isEnd='" + this.isEnd + '\'' + ", cacheTime='" + this.cacheTime + '\'' + ", menuIndex='" + this.menuIndex + '\'' + ", menuInfo=" + this.menuInfo + "} " + super.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.lastModified);
        parcel.writeString(this.isEnd);
        parcel.writeString(this.cacheTime);
        parcel.writeString(this.menuIndex);
        // Writing 0 for a null list and 1 before a non-null one mirrors the check in the Parcel
        // constructor; an empty list is written with 1 and reads back as an empty list.
        if (this.menuInfo == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(this.menuInfo);
        }
    }

    /**
     * 0 means the parcelled content carries no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
