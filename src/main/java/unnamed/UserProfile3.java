/*
 * Holds one user profile as thirteen string fields. Gson maps them to JSON keys through
 * SerializedName, and Parcelable lets the object be passed through a Parcel. The Parcel
 * constructor and writeToParcel must handle the fields in the same order, because Parcel strings
 * carry no names. The nested response class extends OttResponse with a profile list, one profile
 * and a maximum count, and writes its parcel data after the parent's. Both classes build toString
 * as JSON with a new Gson.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile3 implements Parcelable {
    /**
     * Android finds this public static field by name to rebuild instances from a Parcel. newArray
     * only allocates, so every entry starts as null.
     */
    public static final Creator<UserProfile3> CREATOR = new Creator<UserProfile3>() {
        @Override // android.os.Parcelable.Creator
        public UserProfile3 createFromParcel(Parcel source) {
            return new UserProfile3(source);
        }

        @Override // android.os.Parcelable.Creator
        public UserProfile3[] newArray(int size) {
            return new UserProfile3[size];
        }
    };
    @SerializedName("userProfileNo")
    private String userProfileNo;
    @SerializedName("userProfileId")
    private String userProfileId;
    @SerializedName("userProfileType")
    private String userProfileType;
    @SerializedName("userProfileName")
    private String userProfileName;
    @SerializedName("userProfilePin")
    private String userProfilePin;
    @SerializedName("userProfileIconImageId")
    private String userProfileIconImageId;
    @SerializedName("userProfileStatus")
    private String userProfileStatus;
    @SerializedName("parentalPin")
    private String parentalPin;
    @SerializedName("parentalRating")
    private String parentalRating;
    @SerializedName("childMode")
    private String childMode;
    @SerializedName("noChildren")
    private String noChildren;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("updateTime")
    private String updateTime;

    /**
     * Reads the thirteen strings in exactly the order writeToParcel writes them. Adding, removing
     * or moving a field on only one side shifts every later value into the wrong field. Null
     * strings come back as null.
     */
    public UserProfile3(Parcel parcel) {
        this.userProfileNo = parcel.readString();
        this.userProfileId = parcel.readString();
        this.userProfileType = parcel.readString();
        this.userProfileName = parcel.readString();
        this.userProfilePin = parcel.readString();
        this.userProfileIconImageId = parcel.readString();
        this.userProfileStatus = parcel.readString();
        this.parentalPin = parcel.readString();
        this.parentalRating = parcel.readString();
        this.childMode = parcel.readString();
        this.noChildren = parcel.readString();
        this.createTime = parcel.readString();
        this.updateTime = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getChildMode() {
        return this.childMode;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getNoChildren() {
        return this.noChildren;
    }

    public String getParentalPin() {
        return this.parentalPin;
    }

    public String getParentalRating() {
        return this.parentalRating;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUserProfileIconImageId() {
        return this.userProfileIconImageId;
    }

    public String getUserProfileId() {
        return this.userProfileId;
    }

    public String getUserProfileName() {
        return this.userProfileName;
    }

    public String getUserProfileNo() {
        return this.userProfileNo;
    }

    public String getUserProfilePin() {
        return this.userProfilePin;
    }

    public String getUserProfileStatus() {
        return this.userProfileStatus;
    }

    public String getUserProfileType() {
        return this.userProfileType;
    }

    @Override
    public String toString() {
        // Serializes every instance field, including both pins, with a new Gson on each call. Gson
        // skips static fields such as CREATOR, and null fields are left out by default.
        return new Gson().toJson(this);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userProfileNo);
        parcel.writeString(this.userProfileId);
        parcel.writeString(this.userProfileType);
        parcel.writeString(this.userProfileName);
        parcel.writeString(this.userProfilePin);
        parcel.writeString(this.userProfileIconImageId);
        parcel.writeString(this.userProfileStatus);
        parcel.writeString(this.parentalPin);
        parcel.writeString(this.parentalRating);
        parcel.writeString(this.childMode);
        parcel.writeString(this.noChildren);
        parcel.writeString(this.createTime);
        parcel.writeString(this.updateTime);
    }

    /**
     * Response wrapper whose parcel data is the OttResponse data followed by its own three fields.
     */
    public static class UserProfileInfoResponse extends OttResponse {
        public static final Creator<UserProfileInfoResponse> CREATOR = new Creator<UserProfileInfoResponse>() {
            @Override // android.os.Parcelable.Creator
            public UserProfileInfoResponse createFromParcel(Parcel source) {
                return new UserProfileInfoResponse(source);
            }

            @Override // android.os.Parcelable.Creator
            public UserProfileInfoResponse[] newArray(int size) {
                return new UserProfileInfoResponse[size];
            }
        };
        @SerializedName("userProfileInfoList")
        private List<UserProfile3> userProfileInfoList;
        @SerializedName("userProfile")
        private UserProfile3 userProfile;
        @SerializedName("userProfileMaxCount")
        private String userProfileMaxCount;

        public UserProfileInfoResponse(Parcel parcel) {
            // The parent must read first, because writeToParcel writes the parent's data before
            // this class's fields.
            super(parcel);
            // the list field starts out null, so it is read as a new list (null stays null)
            this.userProfileInfoList = parcel.readArrayList(UserProfile3.class.getClassLoader());
            // readValue pairs with writeValue, which records the value's type. The UserProfile3
            // class loader lets the CREATOR be found, and a null profile reads back as null.
            this.userProfile = (UserProfile3) parcel.readValue(UserProfile3.class.getClassLoader());
            this.userProfileMaxCount = parcel.readString();
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public UserProfile3 getUserProfile() {
            return this.userProfile;
        }

        public List<UserProfile3> getUserProfileInfoList() {
            return this.userProfileInfoList;
        }

        public String getUserProfileMaxCount() {
            return this.userProfileMaxCount;
        }

        @Override
        public String toString() {
            // Gson also serializes the fields inherited from OttResponse, and renders the profile
            // list as a JSON array.
            return new Gson().toJson(this);
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            // Parent data comes first, matching the order in which the Parcel constructor reads it
            // back.
            super.writeToParcel(parcel, flags);
            // writeList writes each element with writeValue, so each profile is stored with its
            // class name and rebuilt through CREATOR.
            parcel.writeList(this.userProfileInfoList);
            parcel.writeValue(this.userProfile);
            parcel.writeString(this.userProfileMaxCount);
        }
    }
}
