/*
 * Describes one block of a screen layout: a type code, title kind, path, maximum count, title,
 * more-id, style, child elements, subtitle and card index. It carries the block through Parcels.
 * Type codes come from TYPE and title kinds from TitleType. When titleType is the time-stamp kind,
 * title holds a count of seconds that getTimeStamp turns into a date. The nested Response wraps a
 * list of these blocks together with isEnd and maxRecCount. Both levels write and read Parcel
 * fields in one matching order.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.galvonex.hamivideoframework.util.ValueParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class UIInfo implements Parcelable {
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
    @SerializedName("elements")
    private List<Element> elements;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("cardIndex")
    private String cardIndex;

    /**
     * Groups six of the TYPE codes: seen channel, resume to watch, rent movie and the three
     * collection types; nothing in this class reads the array.
     */
    public static String[] NoMoreTypes = new String[]{
            UIInfo.TYPE.SEEN_CHANNEL, UIInfo.TYPE.RESUME_TO_WATCH,
            UIInfo.TYPE.RENT_MOVIE, UIInfo.TYPE.VOD_COLLECTION, UIInfo.TYPE.RENT_MOVIE_COLLECTION,
            UIInfo.TYPE.TV_COLLECTION};

    public UIInfo() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getpath() {
        return path;
    }

    public void setpath(String path) {
        this.path = path;
    }

    public String getmaxCount() {
        return maxCount;
    }

    public void setmaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * True only when titleType is 2; a null titleType gives false, because the constant is the
     * receiver of equals.
     */
    public boolean isTimeStamp() {
        return TitleType.TIME_STAMP.equals(titleType);
    }

    public String getstyle() {
        return style;
    }

    public void setstyle(String style) {
        this.style = style;
    }

    public String getMoreId() {
        return moreId;
    }

    public void setMoreId(String moreId) {
        this.moreId = moreId;
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as having no more-id.
     */
    public boolean hasMoreId() {
        return !TextUtils.isEmpty(moreId);
    }

    public List<Element> getElements() {
        return elements;
    }

    public void setElements(List<Element> elements) {
        this.elements = elements;
    }

    /**
     * Treats title as seconds since the epoch. For example, title 1700000000 becomes 1700000000000
     * milliseconds, and a DateTime in the default zone is built from that. A null or non-numeric
     * title, or any other failure, prints the stack trace and returns null, so callers must check
     * for null.
     */
    public DateTime getTimeStamp() {
        try {
            Long value = Long.parseLong(title) * DateUtils.SECOND_IN_MILLIS;
            DateTime dateTime = new DateTime(value);
            return dateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same seconds-to-milliseconds conversion, then formats with a Joda pattern such as
     * yyyy/MM/dd in the default zone. A bad number or an invalid pattern lands in the catch block
     * and yields an empty string instead of null.
     */
    public String getTimeStamp(String formatPattern) {
        try {
            Long value = Long.parseLong(title) * DateUtils.SECOND_IN_MILLIS;
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(formatPattern);
            return dateTimeFormatter.print(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCardIndex() {
        return cardIndex;
    }

    public void setCardIndex(String cardIndex) {
        this.cardIndex = cardIndex;
    }

    @Override
    public String toString() {
        // The element list prints through each Element's own toString.
        return "UIInfo{" +
                "type='" + type + '\'' +
                ", titleType='" + titleType + '\'' +
                ", path='" + path + '\'' +
                ", maxCount='" + maxCount + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", moreId='" + moreId + '\'' +
                ", style='" + style + '\'' +
                ", elements=" + elements +
                ", cardIndex=" + cardIndex +
                '}';
    }


    /* For Parcelable */

    protected UIInfo(Parcel in) {
        // Order must mirror writeToParcel exactly: seven strings, the element presence byte and
        // list, then subTitle and cardIndex. Those last two sit after the list in the stream, so
        // they must be read after it.
        type = in.readString();
        titleType = in.readString();
        path = in.readString();
        maxCount = in.readString();
        title = in.readString();
        moreId = in.readString();
        style = in.readString();
        if (in.readByte() == 0x01) {
            elements = new ArrayList<Element>();
            // The Element class loader lets the Parcel find each element's CREATOR while
            // rebuilding the list.
            in.readList(elements, Element.class.getClassLoader());
        } else {
            elements = null;
        }
        subTitle = in.readString();
        cardIndex = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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
        // A null list is written as byte 0; an empty list is written as byte 1 followed by a
        // zero-length list, so the two stay distinct after reading.
        if (elements == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(elements);
        }
        dest.writeString(subTitle);
        dest.writeString(cardIndex);
    }

    public static final Creator<UIInfo> CREATOR = new Creator<UIInfo>() {
        @Override
        public UIInfo createFromParcel(Parcel in) {
            return new UIInfo(in);
        }

        @Override
        public UIInfo[] newArray(int size) {
            return new UIInfo[size];
        }
    };

    /**
     * Layout type codes compared against the type field. The values are strings and not in
     * sequence (MAIN_BANNER is 1, CHANNEL is 10, INTERLINKAGE is 401), so their declaration order
     * carries no meaning. Any new code only needs a string not already used.
     */
    public interface TYPE {
        String MAIN_BANNER = "1";           // 主視覺banner
        String SMALL_BANNER = "2";          // 小型banner
        String SINGLE_BANNER = "3";         // 單節廣告banner
        String CHANNEL_CLASSIFICATION = "1002";
        // 頻道分類
        String INTERACTIVE_CHANNEL = "1001";
        // 直播類別列表
        String CHANNEL = "10";              // 直播頻道列表
        String SEEN_CHANNEL = "11";         // 看過的直播頻道
        String INTERLINKAGE = "401";        // 互動連結
        String FREE = "4";                  // 免付費
        String RESUME_TO_WATCH = "14";      // 繼續觀賞
        String RENT_MOVIE = "15";           // 租賃影片
        String VOD_COLLECTION = "16";       // 點播收藏
        String RENT_MOVIE_COLLECTION = "17";// 租賃影片收藏
        String TV_COLLECTION = "18";        // 電視收藏
        String CLIP_TYPE = "19";            // 剪例表
        String MULTI_VIEW = "24";           // Multi-view
        String PROGRAM_LIST = "7";          // 節目表
        String EVENT_SCHEDULE_MATCH_TYPE = "8"; // 專區節目表
        String EVENT_VOD = "6";             // event VOD
        String EVENT_AREA = "5";            // event area
        // 專區(直播頻道)
        String RINKING_LIST = "1902";
        // 本日/上周/上月 排行榜

        // newUI Render
        String TOP_THREE_BANNER = "29";
        String RENT_MOVIE_WITH_MORE = "21";
        String RENT_MOVIE_GRID = "26";

        String MARQUEE = "32";
        String MY_RECOMMEND_I = "30";
        String MY_RECOMMEND_II = "31";
        String OLYMPIC_NEWS = "33";
    }

    /**
     * Values for titleType: TITLE is 1, while TIME_STAMP is 2, which makes isTimeStamp true and
     * marks title as the number that getTimeStamp reads.
     */
    public interface TitleType {
        String TITLE = "1";
        String TIME_STAMP = "2";
    }

    /**
     * Gson fills isEnd, maxRecCount and the block list, which sits under the capitalized key
     * UIInfo, on top of the OttResponse fields.
     */
    public static class Response extends OttResponse {
        @SerializedName("isEnd")
        private int isEnd;
        @SerializedName("maxRecCount")
        private String maxRecCount;
        @SerializedName("UIInfo")
        private List<UIInfo> uiInfoList;

        public Response() {
        }

        public int getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }

        public String getMaxRecCount() {
            return maxRecCount;
        }

        public void setMaxRecCount(String maxRecCount) {
            this.maxRecCount = maxRecCount;
        }

        /**
         * Converts maxRecCount with ValueParser.parseInt; the raw string stays available through
         * getMaxRecCount.
         */
        public int getMaxRecCountValue() {
            return ValueParser.parseInt(this.maxRecCount);
        }

        public List<UIInfo> getUiInfoList() {
            return uiInfoList;
        }

        public void setUiInfoList(List<UIInfo> uiInfoList) {
            this.uiInfoList = uiInfoList;
        }

        @Override
        public String toString() {
            // Appends the parent's toString after this response's own fields.
            return "Response{" +
                    "isEnd=" + isEnd +
                    ", maxRecCount='" + maxRecCount + '\'' +
                    ", uiInfoList=" + uiInfoList +
                    "} " + super.toString();
        }


        /* For Parcelable */

        protected Response(Parcel in) {
            // The parent's fields come first in the stream, then isEnd as an int, then
            // maxRecCount, the presence byte and the list, matching writeToParcel.
            super(in);
            isEnd = in.readInt();
            maxRecCount = in.readString();
            if (in.readByte() == 0x01) {
                uiInfoList = new ArrayList<UIInfo>();
                in.readList(uiInfoList, UIInfo.class.getClassLoader());
            } else {
                uiInfoList = null;
            }
        }

        @Override
        public int describeContents() {
            // Returns 0 directly, whereas TicketDetail.Response delegates this call to
            // OttResponse.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(isEnd);
            dest.writeString(maxRecCount);
            if (uiInfoList == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(uiInfoList);
            }
        }

        /**
         * Android looks up this field on UIInfo.Response to rebuild it from a Parcel through the
         * protected constructor above.
         */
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
}
