/*
 * Holds one catalogue entry, such as a video, channel or package, as read by Gson from JSON keys
 * named in @SerializedName and passed between Android components as a Parcelable. Start and end
 * times and the length arrive as strings of seconds. Joda-Time helpers turn these into DateTime
 * values, formatted text and live, replay or upcoming checks. For channel-like entries,
 * getFirstProgram picks one Program from programInfo, and isSame and isMultiAngle build on that
 * choice. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvonex.hamivideoframework.util.ValueParser;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Mostly plain string fields with getters and setters; the derived checks compare those strings
 * against fixed codes with equals, so a null field gives false rather than an exception.
 */
public class Element implements Parcelable {
    /**
     * Value of freeProduct that makes isFree return true.
     */
    public static final String FREE = "1";
    public static final String PLAYABLE = "1";

    /**
     * String codes that the actionType field is compared against; they are strings, not ints,
     * because the JSON carries them as strings.
     */
    public interface ActionType {
        String NONE = "0";
        String EXTERNAL_LINK = "1";
        String VIDEO_DETAIL = "2";
        String VIDEO_PLAYBACK = "3";
        String CATEGORY_PAGE = "4";
        String INSTANT_NEWS_DETAIL = "5";
        String CHANNEL = "6";
    }

    /**
     * String codes for the kind of descText shown; held as strings to match the JSON.
     */
    public interface DescriptionText {
        String TYPE1 = "1";
        String TYPE2 = "2";
        String TYPE3 = "3";
    }

    @SerializedName("actionType")
    private String actionType;

    @SerializedName("subType")
    private String subType;

    @SerializedName("productType")
    private String productType;

    @SerializedName("categoryStyle")
    private String categoryStyle;

    @SerializedName("productId")
    private String productId;

    /**
     * The JSON key is "contentPk", so renaming this field is safe for Gson but the key must stay.
     */
    @SerializedName("contentPk")
    private String contentId;

    @SerializedName("tsId")
    private String tsId;

    @SerializedName("functionId")
    private String functionId;

    @SerializedName("imageId")
    private String imageId;

    @SerializedName("thumbnailImageId")
    private String thumbnailImageId;

    @SerializedName("title")
    private String title;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("descText")
    private String descText;

    @SerializedName("quality")
    private String quality;

    @SerializedName("productName")
    private String productName;

    @SerializedName("description")
    private String description;

    /**
     * Duration in seconds as a string; getTotalTime, getPeriodTime and getPeriodTimeText all parse
     * it.
     */
    @SerializedName("length")
    private String length;

    @SerializedName("displaySeries")
    private String displaySeries;

    @SerializedName("percent")
    private String percent;

    @SerializedName("imdbRating")
    private String imdbRating;

    @SerializedName("score")
    private String score;

    /**
     * Seconds since the epoch as a decimal string; the time helpers multiply by 1000 before
     * building a DateTime.
     */
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    /**
     * isPlayable treats only the exact string "1" as playable.
     */
    @SerializedName("isPlay")
    private String isPlay;

    @SerializedName("link")
    private String link;

    @SerializedName("tagImageId")
    private String tagImageId;

    @SerializedName("tagImageId_RD")
    private String tagImageId_RD;

    @SerializedName("additionalTag")
    private String additionalTag;

    @SerializedName("listPrice")
    private String listPrice;

    /**
     * Compared with FREE by isFree; any other value, including null, means not free.
     */
    @SerializedName("freeProduct")
    private String freeProduct;

    @SerializedName("iconType")
    private String iconType;

    @SerializedName("category")
    private String category;

    @SerializedName("subcategory")
    private String subCategory;

    @SerializedName("seriesDone")
    private String seriesDone;

    @SerializedName("isAdult")
    private String isAdult;

    @SerializedName("contentCount")
    private String contentCount;

    @SerializedName("playingTimes")
    private String playingTimes;

    @SerializedName("competitionText")
    private String competitionText;

    /**
     * Written and read with writeValue and readValue, so the Parcel stores a type tag in front of
     * the value.
     */
    @SerializedName("countryInfo")
    private Country countryInfo;

    /**
     * Value of seriesDone that isSeriesDone compares against.
     */
    public static final String SERIES_DONE = "1";

    /**
     * Programs of a channel-like entry; getFirstProgram, hasLiveProgram, isSame and isMultiAngle
     * read it, and a null list is kept as null through the Parcel by a presence byte.
     */
    @SerializedName("programInfo")
    private List<Program> programInfo;

    @SerializedName("vodLiteInfo")
    private List<VodLite> vodLiteInfo;

    @SerializedName("isTWCheck")
    private String isTWCheck;

    @SerializedName("isTWCheckMsg")
    private String isTWCheckMsg;

    private String type;

    /**
     * Also unannotated, so the JSON key is "isFavorite"; in the Parcel it travels as a single
     * byte.
     */
    private boolean isFavorite;

    @SerializedName("locationId")
    private String locationId;

    @SerializedName("location")
    private String location;

    @SerializedName("buttonText")
    private String buttonText;

    @SerializedName("buttonUrl")
    private String buttonUrl;

    @SerializedName("channelName")
    private String channelName;

    /**
     * Parcelled as a byte like isFavorite.
     */
    private boolean showDate;
    @SerializedName("multiViewProductId")
    private String multiViewProductId;

    @SerializedName("camFile")
    private String camFile;

    /**
     * Declared as Object, so Gson fills it with its generic map, list or primitive types;
     * getMultiViewInfoString turns it back into JSON text.
     */
    @SerializedName("multiViewInfo")
    private Object multiViewInfo;

    @SerializedName("vodType")
    private String vodType;

    @SerializedName("liveType")
    private String liveType;

    @SerializedName("seriesClientUpdate")
    private String seriesClientUpdate;

    @SerializedName("authDevice")
    private String authDevice;

    /**
     * Value of vodType that makes isMultiView return true.
     */
    public static final String MULTIVIEW = "multiview";

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCategoryStyle() {
        return categoryStyle;
    }

    public void setCategoryStyle(String categoryStyle) {
        this.categoryStyle = categoryStyle;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTsId() {
        return tsId;
    }

    public void setTsId(String tsId) {
        this.tsId = tsId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getDisplaySeries() {
        return displaySeries;
    }

    public void setDisplaySeries(String displaySeries) {
        this.displaySeries = displaySeries;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public void setImdbRating(String imdbRating) {
        this.imdbRating = imdbRating;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(String isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isPlayable() {
        return "1".equals(isPlay);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTagImageId() {
        return tagImageId;
    }

    public void setTagImageId(String tagImageId) {
        this.tagImageId = tagImageId;
    }

    public String getTagImageId_RD() {
        return tagImageId_RD;
    }

    public void setTagImageId_RD(String tagImageId_RD) {
        this.tagImageId_RD = tagImageId_RD;
    }

    public String getAdditionalTag() {
        return additionalTag;
    }

    public void setAdditionalTag(String additionalTag) {
        this.additionalTag = additionalTag;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public String getFreeProduct() {
        return freeProduct;
    }

    public void setFreeProduct(String freeProduct) {
        this.freeProduct = freeProduct;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public boolean isFree() {
        return FREE.equals(freeProduct);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSeriesDone() {
        return seriesDone;
    }

    public void setSeriesDone(String seriesDone) {
        this.seriesDone = seriesDone;
    }

    public boolean isSeriesDone() {
        return !SERIES_DONE.equals(seriesDone);
    }

    public String getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }

    public String getContentCount() {
        return contentCount;
    }

    public void setContentCount(String contentCount) {
        this.contentCount = contentCount;
    }

    public String getPlayingTimes() {
        return playingTimes;
    }

    public void setPlayingTimes(String playingTimes) {
        this.playingTimes = playingTimes;
    }

    public String getisTWCheck() {
        return isTWCheck;
    }

    public void setisTWCheck(String isTWCheck) {
        this.isTWCheck = isTWCheck;
    }

    public String getisTWCheckMsg() {
        return isTWCheckMsg;
    }

    public void setisTWCheckMsg(String isTWCheckMsg) {
        this.isTWCheckMsg = isTWCheckMsg;
    }

    public String getCompetitionText() {
        return competitionText;
    }

    public void setCompetitionText(String competitionText) {
        this.competitionText = competitionText;
    }

    public Country getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(Country countryInfo) {
        this.countryInfo = countryInfo;
    }

    public List<Program> getProgramInfo() {
        return programInfo;
    }

    public void setProgramInfo(List<Program> programInfo) {
        this.programInfo = programInfo;
    }

    public List<VodLite> getVodLiteInfo() {
        return vodLiteInfo;
    }

    public void setVodLiteInfo(List<VodLite> vodLiteInfo) {
        this.vodLiteInfo = vodLiteInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public DateTime getStartTimeAsDateTime() {
        // Parses startTime as seconds and scales to milliseconds, e.g. "90" becomes 90000 ms after
        // the epoch; a null or non-numeric value throws NumberFormatException, which is caught so
        // the method returns null.
        try {
            Long mills = Long.parseLong(startTime) * 1000L;
            return new DateTime(mills);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats the start time with a Joda pattern such as TIME_PATTERN; a bad startTime or pattern
     * yields an empty string instead of an exception.
     */
    public String getStartTime(String pattern) {
        try {
            Long mills = Long.parseLong(startTime) * 1000L;
            return DateTimeFormat.forPattern(pattern).print(mills);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same conversion as getStartTimeAsDateTime but for endTime; returns null when endTime does
     * not parse.
     */
    public DateTime getEndTimeAsDateTime() {
        try {
            Long mills = Long.parseLong(endTime) * 1000L;
            return new DateTime(mills);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns "" when endTime or the pattern cannot be used.
     */
    public String getEndTime(String pattern) {
        try {
            Long mills = Long.parseLong(endTime) * 1000L;
            return DateTimeFormat.forPattern(pattern).print(mills);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True only while now lies strictly between start and end. A failed end time parse gives null,
     * and calling isAfter on it throws into the catch, so the result is false either way.
     */
    public boolean isLive() {
        try {
            DateTime current = DateTime.now();
            DateTime startTime = getStartTimeAsDateTime();
            DateTime endTime = getEndTimeAsDateTime();
            return current.isAfter(startTime) &&
                    endTime.isAfter(current);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Returns the live program, otherwise the nearest upcoming one, otherwise the first one
    public Program getFirstProgram() {
        int pos = 0;
        int index = 0;
        long diff = 0;
        long minDiff = Long.MAX_VALUE;
        long currentTime = new DateTime().getMillis();
        if (programInfo != null) {
            for (Program program : programInfo) {
                if (program.isLive()) {
                    return program;
                }
                // A program whose start time is null gets a diff of 0, which the positive check
                // below skips.
                diff = program.getStartTimeAsDateTime() != null ? (program.getStartTimeAsDateTime().getMillis() - currentTime) : 0;
                if (diff > 0 && minDiff > diff) {
                    minDiff = diff;
                    pos = index;
                }
                index++;
            }
        }
        // Guards the empty list, where pos 0 is not a valid index.
        return programInfo != null && programInfo.size() > pos ? programInfo.get(pos) : null;
    }

    /**
     * Because getFirstProgram returns the first live program it meets, this is true whenever its
     * scan finds one.
     */
    public boolean isFirstProgramLive() {
        Program firstProgram = getFirstProgram();
        return firstProgram != null && firstProgram.isLive();
    }

    public boolean hasLiveProgram() {
        if (programInfo != null) {
            for (Program item : programInfo) {
                if (item.isLive()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True once the end time has passed; an unparsable endTime throws on the null reference and
     * gives false.
     */
    public boolean isReplayable() {
        try {
            DateTime current = DateTime.now();
            DateTime endTime = getEndTimeAsDateTime();
            return endTime.isBefore(current);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True while the start time is still in the future; an unparsable startTime gives false
     * through the catch.
     */
    public boolean noAvailable() {
        try {
            DateTime current = DateTime.now();
            DateTime startTime = getStartTimeAsDateTime();
            return startTime.isAfter(current);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Length in milliseconds, e.g. "90" gives 90000; an empty or null length, or any exception
     * from ValueParser, leaves 0.
     */
    public long getTotalTime() {
        long totalTime = 0;
        try {
            if (!TextUtils.isEmpty(this.length))
                totalTime = ValueParser.parseLong(length) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalTime;
    }

    /**
     * Whole minutes, with integer division truncating, e.g. "125" gives 2; an empty length gives
     * 0.
     */
    public int getPeriodTime() {
        int periodTime = 0;
        try {
            if (!TextUtils.isEmpty(this.length))
                periodTime = ValueParser.parseInt(length) / 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return periodTime;
    }

    /**
     * Formats length as H:M:S with two-digit fields. For example, "3725" gives hour 1, minute 2
     * and second 5, so "01:02:05". "125" has hour 0 and gives "02:05". Unlike the two methods
     * above, there is no empty check here, and only an exception falls back to "".
     */
    public String getPeriodTimeText() {
        String periodText = "";
        try {
            DecimalFormat df = new DecimalFormat("00");
            int time = ValueParser.parseInt(length);
            int second = time % 60;
            int minute = time / 60 % 60;
            int hour = time / 3600;

            if (hour > 0) {
                periodText = df.format(hour) + ":" + df.format(minute) + ":" + df.format(second);
            } else {
                periodText = df.format(minute) + ":" + df.format(second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return periodText;
    }

    /**
     * Joda-Time patterns meant for getStartTime(String) and getEndTime(String).
     */
    public static final String TIME_PATTERN = "HH:mm";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String SHORT_DATE_PATTERN = "M/d";
    public static final String SHORT_DATETIME_PATTERN = "MM/dd HH:mm";
    public static final String DAY_PATTERN = "dd";
    public static final String MONTH_PATTERN = "M";
    /**
     * The quoted 'T' is a literal letter between date and time.
     */
    public static final String DATETIME_PATTERN2 = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Matches only the exact lowercase string "hd".
     */
    public boolean isHD() {
        return "hd".equals(quality);
    }

    /**
     * Product types overlap: "4" counts as both channel and package, and "2" as both VOD and
     * package, so these checks are not exclusive.
     */
    public boolean isChannel() {
        return "3".equals(productType) || "4".equals(productType);
    }

    public boolean isVod() {
        return "1".equals(productType) || "2".equals(productType);
    }

    public boolean isPackage() {
        return "4".equals(productType) || "2".equals(productType);
    }

    public boolean isRentMovie() {
        return "1".equals(categoryStyle);
    }

    /**
     * Two entries match when content id and product id are equal and the programs chosen by
     * getFirstProgram on both sides have equal start and end time strings. If either side has no
     * program, the result is false. getFirstProgram is re-evaluated on every call, so the result
     * can change as time passes.
     */
    public boolean isSame(Element inItem) {
        return contentId.equals(inItem.getContentId()) && productId.equals(inItem.getProductId()) && getFirstProgram() != null && inItem.getFirstProgram() != null && getFirstProgram().getStartTime().equals(inItem.getFirstProgram().getStartTime()) && getFirstProgram().getEndTime().equals(inItem.getFirstProgram().getEndTime());
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Delegates to whichever program getFirstProgram picks, so the answer depends on the current
     * time.
     */
    public boolean isMultiAngle() {
        Program program = getFirstProgram();
        return program != null && program.isMultiAngle();
    }

    public String getMultiViewProductId() {
        return multiViewProductId;
    }

    public void setMultiViewProductId(String multiViewProductId) {
        this.multiViewProductId = multiViewProductId;
    }

    public String getCamFile() {
        return camFile;
    }

    public void setCamFile(String camFile) {
        this.camFile = camFile;
    }

    public Object getMultiViewInfo() {
        return multiViewInfo;
    }

    public void setMultiViewInfo(Object multiViewInfo) {
        this.multiViewInfo = multiViewInfo;
    }

    public String getMultiViewInfoString() {
        // Serializes the generic Gson structure back to JSON; null gives an empty string.
        return multiViewInfo != null ? new Gson().toJson(multiViewInfo) : "";
    }

    public String getVodType() {
        return vodType;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getThumbnailImageId() {
        return thumbnailImageId;
    }

    public void setThumbnailImageId(String thumbnailImageId) {
        this.thumbnailImageId = thumbnailImageId;
    }

    public String getSeriesClientUpdate() {
        // Never returns null; a missing value becomes "".
        return seriesClientUpdate == null ? "" : seriesClientUpdate;
    }

    public void setVodType(String vodType) {
        this.vodType = vodType;
    }

    public boolean isMultiView() {
        return MULTIVIEW.equals(vodType);
    }

    public String getAuthDevice() {
        return authDevice;
    }

    public void setAuthDevice(String authDevice) {
        this.authDevice = authDevice;
    }

    /**
     * No-argument constructor, which leaves every field null or false.
     */
    public Element() {
    }

    public Element(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Dumps every field, including the unannotated ones, as JSON, which makes the output long
        // for entries with many programs.
        return new Gson().toJson(Element.this);
    }

    /**
     * Must mirror writeToParcel field for field and in the same order. Adding a field means
     * inserting the read and the write at matching positions, or every later field is shifted.
     */
    protected Element(Parcel in) {
        actionType = in.readString();
        subType = in.readString();
        productType = in.readString();
        categoryStyle = in.readString();
        productId = in.readString();
        contentId = in.readString();
        tsId = in.readString();
        functionId = in.readString();
        imageId = in.readString();
        thumbnailImageId = in.readString();
        title = in.readString();
        subTitle = in.readString();
        descText = in.readString();
        quality = in.readString();
        productName = in.readString();
        description = in.readString();
        length = in.readString();
        displaySeries = in.readString();
        percent = in.readString();
        imdbRating = in.readString();
        score = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        isPlay = in.readString();
        link = in.readString();
        tagImageId = in.readString();
        tagImageId_RD = in.readString();
        additionalTag = in.readString();
        listPrice = in.readString();
        freeProduct = in.readString();
        iconType = in.readString();
        category = in.readString();
        subCategory = in.readString();
        seriesDone = in.readString();
        isAdult = in.readString();
        contentCount = in.readString();
        playingTimes = in.readString();
        competitionText = in.readString();
        countryInfo = (Country) in.readValue(Country.class.getClassLoader());
        // The presence byte written by writeToParcel tells a null list (0x00) from a present one
        // (0x01), so null and empty lists survive the round trip as distinct values.
        if (in.readByte() == 0x01) {
            programInfo = new ArrayList<Program>();
            in.readList(programInfo, Program.class.getClassLoader());
        } else {
            programInfo = null;
        }
        if (in.readByte() == 0x01) {
            vodLiteInfo = new ArrayList<VodLite>();
            in.readList(vodLiteInfo, Program.class.getClassLoader());
        } else {
            vodLiteInfo = null;
        }
        isTWCheck = in.readString();
        isTWCheckMsg = in.readString();
        type = in.readString();
        // Booleans travel as single bytes; any nonzero byte reads as true.
        isFavorite = in.readByte() != 0x00;
        showDate = in.readByte() != 0x00;
        locationId = in.readString();
        location = in.readString();
        buttonText = in.readString();
        buttonUrl = in.readString();
        channelName = in.readString();
        multiViewProductId = in.readString();
        camFile = in.readString();
        multiViewInfo = in.readValue(Object.class.getClassLoader());
        vodType = in.readString();
        liveType = in.readString();
        seriesClientUpdate = in.readString();
        authDevice = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionType);
        dest.writeString(subType);
        dest.writeString(productType);
        dest.writeString(categoryStyle);
        dest.writeString(productId);
        dest.writeString(contentId);
        dest.writeString(tsId);
        dest.writeString(functionId);
        dest.writeString(imageId);
        dest.writeString(thumbnailImageId);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(descText);
        dest.writeString(quality);
        dest.writeString(productName);
        dest.writeString(description);
        dest.writeString(length);
        dest.writeString(displaySeries);
        dest.writeString(percent);
        dest.writeString(imdbRating);
        dest.writeString(score);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(isPlay);
        dest.writeString(link);
        dest.writeString(tagImageId);
        dest.writeString(tagImageId_RD);
        dest.writeString(additionalTag);
        dest.writeString(listPrice);
        dest.writeString(freeProduct);
        dest.writeString(iconType);
        dest.writeString(category);
        dest.writeString(subCategory);
        dest.writeString(seriesDone);
        dest.writeString(isAdult);
        dest.writeString(contentCount);
        dest.writeString(playingTimes);
        dest.writeString(competitionText);
        // writeValue adds a type tag so readValue can rebuild the object; the value must be of a
        // type Parcel can write.
        dest.writeValue(countryInfo);
        // Writes 0x00 for a null list, or 0x01 followed by the list, which the constructor reads
        // back as shown above.
        if (programInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(programInfo);
        }
        if (vodLiteInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(vodLiteInfo);
        }
        dest.writeString(isTWCheck);
        dest.writeString(isTWCheckMsg);
        dest.writeString(type);
        // Boolean encoded as 0x01 or 0x00, matching the byte reads in the constructor.
        dest.writeByte((byte) (isFavorite ? 0x01 : 0x00));
        dest.writeByte((byte) (showDate ? 0x01 : 0x00));
        dest.writeString(locationId);
        dest.writeString(location);
        dest.writeString(buttonText);
        dest.writeString(buttonUrl);
        dest.writeString(channelName);
        dest.writeString(multiViewProductId);
        dest.writeString(camFile);
        dest.writeValue(multiViewInfo);
        dest.writeString(vodType);
        dest.writeString(liveType);
        dest.writeString(seriesClientUpdate);
        dest.writeString(authDevice);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Element> CREATOR = new Parcelable.Creator<Element>() {
        @Override
        public Element createFromParcel(Parcel in) {
            return new Element(in);
        }

        @Override
        public Element[] newArray(int size) {
            return new Element[size];
        }
    };
}
