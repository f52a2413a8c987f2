/*
 * Models a parsed response that holds last-modified, end, cache and menu-index strings plus a list
 * of MenuInfo entries, added to the fields that OttResponse handles. Gson fills the fields through
 * their @SerializedName keys. The Parcelable support lets an instance cross between Android
 * components. writeToParcel and the Parcel constructor walk the same fields in the same order,
 * with the parent's data first.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EpgCategory extends OttResponse {

    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("isEnd")
    private String isEnd;
    @SerializedName("cacheTime")
    private String cacheTime;
    @SerializedName("menuIndex")
    private String menuIndex;
    /**
     * May stay null when the key is missing from the JSON, and the parcel code keeps null apart
     * from an empty list.
     */
    @SerializedName("menuInfo")
    private List<MenuInfo> menuInfo;

    public EpgCategory() {
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(String cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getMenuIndex() {
        return menuIndex;
    }

    public void setMenuIndex(String menuIndex) {
        this.menuIndex = menuIndex;
    }

    public List<MenuInfo> getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(List<MenuInfo> menuInfo) {
        this.menuInfo = menuInfo;
    }

    @Override
    public String toString() {
        return "EpgCategory{" +
                "lastModified='" + lastModified + '\'' +
                ", isEnd='" + isEnd + '\'' +
                ", cacheTime='" + cacheTime + '\'' +
                ", menuIndex='" + menuIndex + '\'' +
                ", menuInfo=" + menuInfo +
                "} " + super.toString();
    }

    /**
     * Reads back exactly what writeToParcel wrote: the parent's fields through super(in) first,
     * then the four strings, then a presence byte for the list. A field added here must be added
     * at the same position in writeToParcel, or every later read shifts.
     */
    protected EpgCategory(Parcel in) {
        super(in);
        lastModified = in.readString();
        isEnd = in.readString();
        cacheTime = in.readString();
        menuIndex = in.readString();
        // A 0x01 byte means a list follows. A menu of two entries comes back as a new ArrayList of
        // two, while a null menu (byte 0x00) stays null instead of becoming empty.
        if (in.readByte() == 0x01) {
            menuInfo = new ArrayList<MenuInfo>();
            in.readList(menuInfo, MenuInfo.class.getClassLoader());
        } else {
            menuInfo = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(lastModified);
        dest.writeString(isEnd);
        dest.writeString(cacheTime);
        dest.writeString(menuIndex);
        // readList fills a list it is given, so this flag byte tells the reader whether to create
        // one first.
        if (menuInfo == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(menuInfo);
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks this field up by name when it rebuilds an EpgCategory from a parcel, so
     * it must stay public, static and named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<EpgCategory> CREATOR = new Parcelable.Creator<EpgCategory>() {
        @Override
        public EpgCategory createFromParcel(Parcel in) {
            return new EpgCategory(in);
        }

        @Override
        public EpgCategory[] newArray(int size) {
            return new EpgCategory[size];
        }
    };
}
