/*
 * Describes one UI entry as parsed by Gson. It holds type and style codes, a title and subtitle,
 * paging and link values, filter-tag images and ids, date strings and a list of ProductInfo2
 * elements, and it keeps nearly all of them as raw strings. Helpers interpret some values on
 * demand, for example reading the title as Unix seconds. Instances cross Android components as
 * Parcelables, with writeToParcel and the Parcel constructor sharing one fixed field order.
 * UiInfoResponse wraps a list of these entries together with paging data and the common response
 * fields of its parent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class UiInfo implements Parcelable {

    /**
     * Android rebuilds instances through this creator, which calls the Parcel constructor.
     */
    public static final Creator<UiInfo> CREATOR = new Creator<UiInfo>() {
        @Override
        public UiInfo createFromParcel(Parcel in) {
            return new UiInfo(in);
        }

        @Override
        public UiInfo[] newArray(int size) {
            return new UiInfo[size];
        }
    };
    @SerializedName("type")
    private String type;
    @SerializedName("titleType")
    private String titleType;
    @SerializedName("path")
    private String path;
    @SerializedName("maxCount")
    private String maxCount;
    @SerializedName("title")
    private String title;
    @SerializedName("moreId")
    private String moreId;
    @SerializedName("style")
    private String style;
    /**
     * Null when the key is absent from the JSON; the parcel code below keeps null and an empty
     * list apart.
     */
    @SerializedName("elements")
    private List<ProductInfo2> elements;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("cardIndex")
    private String cardIndex;
    @SerializedName("filterTagRDProductId")
    private String filterTagRDProductId;
    @SerializedName("filterTagRDImg")
    private String filterTagRDImg;
    @SerializedName("autoPlayLastChannel")
    private String autoPlayLastChannel;
    @SerializedName("isPreview")
    private String isPreview;
    @SerializedName("filterTagRDProductIdV2")
    private String filterTagRDProductIdV2;
    @SerializedName("filterTagRDImgV2")
    private String filterTagRDImgV2;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;

    @SerializedName("tvBackGroundImg")
    private String tvBackGroundImg;

    public UiInfo() {
    }

    /**
     * Field order must match writeToParcel exactly: seven strings, a presence byte with the
     * optional elements list, then eleven more strings. A new field must go in at the same
     * position in both methods; otherwise every later field is read from the wrong slot.
     */
    public UiInfo(Parcel in) {
        type = in.readString();
        titleType = in.readString();
        path = in.readString();
        maxCount = in.readString();
        title = in.readString();
        moreId = in.readString();
        style = in.readString();
        // Only the byte 0x01 means a list follows; any other byte leaves elements null and nothing
        // more is read for it.
        if (in.readByte() == 0x01) {
            elements = new ArrayList<>();
            in.readList(elements, ProductInfo2.class.getClassLoader());
        } else {
            elements = null;
        }
        subTitle = in.readString();
        cardIndex = in.readString();
        filterTagRDProductId = in.readString();
        filterTagRDImg = in.readString();
        autoPlayLastChannel = in.readString();
        isPreview = in.readString();
        filterTagRDProductIdV2 = in.readString();
        filterTagRDImgV2 = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        tvBackGroundImg = in.readString();
    }

    /**
     * Type codes are stored as strings to match the String type field. The array is public and not
     * final, so its contents can be changed from anywhere.
     */
    public static String[] NoMoreTypes = {
            "11",
            "14",
            "15",
            "16",
            "17",
            "18",
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAutoPlayLastChannel() {
        return autoPlayLastChannel;
    }

    public String getCardIndex() {
        return cardIndex;
    }

    public List<ProductInfo2> getElements() {
        return elements;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFilterTagRDImg() {
        return filterTagRDImg;
    }

    public String getFilterTagRDImgV2() {
        return filterTagRDImgV2;
    }

    public String getFilterTagRDProductId() {
        return filterTagRDProductId;
    }

    public String getFilterTagRDProductIdV2() {
        return filterTagRDProductIdV2;
    }

    public String getIsPreview() {
        return isPreview;
    }

    public String getMoreId() {
        return moreId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public DateTime getTimeStamp() {
        try {
            // Reads the title as whole Unix seconds, so "60" becomes 60000 ms. A null, empty or
            // non-numeric title throws inside the try, which prints the trace and returns null.
            long unixSeconds = Long.parseLong(title);
            // The multiplication is unchecked: a seconds value beyond Long.MAX_VALUE / 1000 wraps
            // around without an exception.
            long timeStamp = unixSeconds * 1000L;
            // A Joda DateTime built from milliseconds uses the default time zone.
            return new DateTime(timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same conversion as getTimeStamp(), but formatted with a Joda pattern such as "HH:mm" in the
     * default zone. A bad title or an invalid pattern is printed and gives an empty string instead
     * of null.
     */
    public String getTimeStamp(String pattern) {
        try {
            long unixSeconds = Long.parseLong(title);
            long timeStamp = unixSeconds * 1000L;
            return org.joda.time.format.DateTimeFormat.forPattern(pattern).print(timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getTitle() {
        return title;
    }

    public String getTitleType() {
        return titleType;
    }

    public String getTvBackGroundImg() {
        return tvBackGroundImg;
    }

    public String getType() {
        return type;
    }

    public String getmaxCount() {
        return maxCount;
    }

    public String getpath() {
        return path;
    }

    public String getstyle() {
        return style;
    }

    public boolean hasMoreId() {
        // TextUtils.isEmpty is true for null and for "", so either counts as no id; a blank " "
        // still counts as an id.
        return !TextUtils.isEmpty(moreId);
    }

    public boolean isTimeStamp() {
        // Only the exact string "2" matches. Calling equals on the literal makes a null titleType
        // return false instead of throwing.
        return "2".equals(titleType);
    }

    public void setCardIndex(String cardIndex) {
        this.cardIndex = cardIndex;
    }

    public void setElements(List<ProductInfo2> elements) {
        this.elements = elements;
    }

    public void setMoreId(String moreId) {
        this.moreId = moreId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public void setpath(String path) {
        this.path = path;
    }

    public void setstyle(String style) {
        this.style = style;
    }

    @Override
    public String toString() {
        return "UIInfo{" +
                "type='" + type + '\'' +
                ", titleType='" + titleType + '\'' +
                ", path='" + path + '\'' +
                ", maxCount='" + maxCount + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", moreId='" + moreId + '\'' +
                ", style='" + style + '\'' +
                ", elements=" + elements + '\'' +
                ", cardIndex=" + cardIndex + '\'' +
                ", filterTagRDProductId=" + filterTagRDProductId + '\'' +
                ", filterTagRDImg=" + filterTagRDImg + '\'' +
                ", autoPlayLastChannel=" + autoPlayLastChannel + '\'' +
                ", isPreview=" + isPreview + '\'' +
                ", filterTagRDProductIdV2=" + filterTagRDProductIdV2 + '\'' +
                ", filterTagRDImgV2=" + filterTagRDImgV2 + '\'' +
                ", startDate=" + startDate + '\'' +
                ", endDate=" + endDate + '\'' +
                ", tvBackGroundImg=" + tvBackGroundImg +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(titleType);
        dest.writeString(path);
        dest.writeString(maxCount);
        dest.writeString(title);
        dest.writeString(moreId);
        dest.writeString(style);
        // Writes 0x00 for a null list and 0x01 followed by the list otherwise, so an empty list
        // comes back empty, not null.
        if (elements == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // Each ProductInfo2 goes through Parcel.writeValue, so it must be a type Parcel can
            // write.
            dest.writeList(elements);
        }
        // These eleven strings follow the list in the same order the constructor reads them.
        dest.writeString(subTitle);
        dest.writeString(cardIndex);
        dest.writeString(filterTagRDProductId);
        dest.writeString(filterTagRDImg);
        dest.writeString(autoPlayLastChannel);
        dest.writeString(isPreview);
        dest.writeString(filterTagRDProductIdV2);
        dest.writeString(filterTagRDImgV2);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(tvBackGroundImg);
    }

    /**
     * Response wrapper holding the parent's fields, then an end flag, a record count as text, the
     * list of entries and a show-time string.
     */
    public static class UiInfoResponse extends OttResponse {
        public static final Creator<UiInfoResponse> CREATOR = new Creator<UiInfoResponse>() {
            @Override
            public UiInfoResponse createFromParcel(Parcel in) {
                return new UiInfoResponse(in);
            }

            @Override
            public UiInfoResponse[] newArray(int size) {
                return new UiInfoResponse[size];
            }
        };
        @SerializedName("isEnd")
        private int isEnd;
        @SerializedName("maxRecCount")
        private String maxRecCount;
        /**
         * Mapped from the JSON key "UIInfo", which differs in case from the field name.
         */
        @SerializedName("UIInfo") private List<UiInfo> uiInfoList;
        @SerializedName("tvShowTime")
        private String tvShowTime;

        public UiInfoResponse() {
        }

        /**
         * Reads the parent's fields first through super(in), then follows the same order
         * writeToParcel uses after its super call.
         */
        public UiInfoResponse(Parcel in) {
            super(in);
            isEnd = in.readInt();
            maxRecCount = in.readString();
            if (in.readByte() == 0x01) {
                uiInfoList = new ArrayList<>();
                in.readList(uiInfoList, UiInfo.class.getClassLoader());
            } else {
                uiInfoList = null;
            }
            tvShowTime = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public String getMaxRecCount() {
            return maxRecCount;
        }

        /**
         * Numeric form of maxRecCount. Conversion is left entirely to Integer.parseInt.
         */
        public int getMaxRecCountValue() {
            // For example, "25" gives 25; a null, empty or non-integer value such as "25.0" throws
            // NumberFormatException.
            return Integer.parseInt(maxRecCount);
        }

        public String getTvShowTime() {
            return tvShowTime;
        }

        public List<UiInfo> getUiInfoList() {
            return uiInfoList;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }


        public void setMaxRecCount(String maxRecCount) {
            this.maxRecCount = maxRecCount;
        }

        public void setUiInfoList(List<UiInfo> uiInfoList) {
            this.uiInfoList = uiInfoList;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "isEnd=" + isEnd +
                    ", maxRecCount='" + maxRecCount + '\'' +
                    ", uiInfoList=" + uiInfoList + '\'' +
                    ", tvShowTime=" + tvShowTime +
                    "} " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must come first, since the Parcel constructor calls super(in) before it reads this
            // class's fields.
            super.writeToParcel(dest, flags);
            dest.writeInt(isEnd);
            dest.writeString(maxRecCount);
            // Same presence-byte scheme as UiInfo.elements: 0x00 for null, or 0x01 followed by the
            // list.
            if (uiInfoList == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(uiInfoList);
            }
            dest.writeString(tvShowTime);
        }
    }
}
