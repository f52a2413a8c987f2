/*
 * Holds one advertisement entry whose fields Gson fills from JSON through the @SerializedName
 * keys, and which Android can pass between components as a Parcelable. writeToParcel and the
 * Parcel constructor move the same ten string fields in the same order. The two date strings stay
 * out of the parcel and change only through setters that format a Joda DateTime with
 * DATETIME_PATTERN.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

@SuppressWarnings("unused")
public class Ad implements Parcelable{

    /**
     * Shared by setCloseDate and setShowDate; HH is a zero-padded 24-hour clock, so a time of
     * 9:05:03 in the evening prints as 21:05:03 after the date part.
     */
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @SerializedName("title")
    private String title;

    @SerializedName("subTitle")
    private String subtitle;

    @SerializedName("img")
    private String image;

    @SerializedName("actionType")
    private String actionType;

    @SerializedName("categoryStyle")
    private String categoryStyle;

    @SerializedName("link")
    private String link;

    @SerializedName("seriesNo")
    private String seriesNo;

    /**
     * Starts as an empty string, so an Ad made with the no-argument constructor and never assigned
     * reads as empty rather than null; the Parcel constructor replaces it with the parceled value,
     * which may be null.
     */
    @SerializedName("childShowType")
    private String childShowType = "";

    @SerializedName("childApplyUser")
    private String childApplyUser = "";

    @SerializedName("menuId")
    private String menuId;

    /**
     * Held as formatted text rather than a DateTime and not parceled, so an Ad rebuilt from a
     * Parcel keeps the empty initial value here and in ShowDate.
     */
    private String CloseDate ="";
    private String ShowDate ="";


    public Ad() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on one
     * side only would put values into the wrong fields.
     */
    public Ad(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        image = in.readString();
        actionType = in.readString();
        categoryStyle = in.readString();
        link = in.readString();
        seriesNo = in.readString();
        childShowType = in.readString();
        childApplyUser = in.readString();
        menuId = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild Ad objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Ad> CREATOR = new Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel in) {
            return new Ad(in);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };

    public String getActionType() {
        return actionType;
    }

    public String getCategoryStyle() {
        return categoryStyle;
    }

    public String getChildApplyUser() {
        return childApplyUser;
    }

    public String getChildShowType() {
        return childShowType;
    }

    public String getCloseDate() {
        return CloseDate;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getSeriesNo() {
        return seriesNo;
    }

    public String getShowDate() {
        return ShowDate;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCategoryStyle(String categoryStyle) {
        this.categoryStyle = categoryStyle;
    }

    public void setChildApplyUser(String childApplyUser) {
        this.childApplyUser = childApplyUser;
    }

    public void setChildShowType(String childShowType) {
        this.childShowType = childShowType;
    }

    /**
     * getCloseDate later returns this formatted text, not the DateTime passed in; a new formatter
     * is built from the pattern on every call.
     */
    public void setCloseDate(DateTime closeDate) {
        CloseDate = org.joda.time.format.DateTimeFormat.forPattern(DATETIME_PATTERN).print(closeDate);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSeriesNo(String seriesNo) {
        this.seriesNo = seriesNo;
    }

    public void setShowDate(DateTime showDate) {
        ShowDate = org.joda.time.format.DateTimeFormat.forPattern(DATETIME_PATTERN).print(showDate);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The two date strings are left out; menuId and the closing text go to
        // StringUtils.appendAll instead of being appended here.
        return StringUtils.appendAll(new StringBuilder("Ads{title='").append(title)
                .append("', subtitle='").append(subtitle)
                .append("', image='").append(image)
                .append("', actionType='").append(actionType)
                .append("', categoryStyle='").append(categoryStyle)
                .append("', link='").append(link)
                .append("', seriesNo='").append(seriesNo)
                .append("', childShowType='").append(childShowType)
                .append("', childApplyUser='").append(childApplyUser)
                .append("', menuId='"), menuId, "'}");

    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor; Parcel writes and reads null strings as
        // null.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(image);
        dest.writeString(actionType);
        dest.writeString(categoryStyle);
        dest.writeString(link);
        dest.writeString(seriesNo);
        dest.writeString(childShowType);
        dest.writeString(childApplyUser);
        dest.writeString(menuId);
    }
}
