/*
 * Holds one catalogue entry (a video, channel, package or live item) as Gson fills it from JSON,
 * and lets Android pass it between components as a Parcel. Almost every field is a raw string from
 * the payload, and helper methods read meaning out of it on demand: epoch-second start and end
 * times become Joda DateTime values or formatted text, a length in seconds becomes minutes,
 * milliseconds or a clock string, and productType codes become kind checks. The Parcel constructor
 * and writeToParcel must handle the same fields in the same order, so any new field has to be
 * added to both at matching positions. Time-based checks read the clock on each call, so their
 * answers change as time passes.
 */
package unnamed;

import com.galvonex.hamivideoframework.model.Country;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ProductInfo2 implements Parcelable {
    /**
     * Joda-style patterns that callers can hand to getStartTime(String) or getEndTime(String);
     * this class only supplies them and does not use them itself.
     */
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATETIME_PATTERN2 = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String SHORT_DATETIME_PATTERN = "MM/dd HH:mm";
    public static final String SHORT_DATE_PATTERN = "M/d";
    public static final String TIME_PATTERN = "HH:mm";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String MONTH_PATTERN = "M";
    public static final String DAY_PATTERN = "dd";
    /**
     * FREE, PLAYABLE and SERIES_DONE are all "1" and are compared with equals, so a null field
     * never matches any of them.
     */
    public static final String FREE = "1";
    public static final String PLAYABLE = "1";
    public static final String SERIES_DONE = "1";

    // 多視野視訊
    public static final String MULTIVIEW = "multiview";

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
     * Filled from the "contentPk" key, not "contentId", so renaming the annotation breaks parsing
     * of existing payloads.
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
     * Read as whole seconds by getPeriodTime, getPeriodTimeText and getTotalTime; a value that is
     * not an integer makes those helpers return 0 or "".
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
     * startTime and endTime are epoch seconds stored as text; the helpers multiply them by 1000
     * before building Joda times.
     */
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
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
     * Parcelled with writeValue/readValue, so Country must be a type Parcel can write, for example
     * a Parcelable or a Serializable.
     */
    @SerializedName("countryInfo")
    private Country countryInfo;
    /**
     * Programs that getFirstProgram, hasLiveProgram, isMultiAngle and isSame search; it may be
     * null, and a null-flag byte in the Parcel keeps null apart from an empty list.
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
    private boolean isFavorite;
    private boolean showDate;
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
    @SerializedName("multiViewProductId")
    private String multiViewProductId;
    @SerializedName("camFile")
    private String camFile;
    /**
     * Declared as Object, so Gson keeps whatever untyped structure it parsed;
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
    @SerializedName("assignIndex")
    private String assignIndex;
    @SerializedName("publishYear")
    private String publishYear;
    @SerializedName("previewUrl")
    private String previewUrl;
    @SerializedName("previewContentPk")
    private String previewContentPk;
    @SerializedName("productNameEn")
    private String productNameEn;
    @SerializedName("rating")
    private String rating;
    @SerializedName("internetAdIdTv")
    private String internetAdIdTv;
    @SerializedName("relativeSalesProductGroupInfo")
    private List<RelativeSalesGroupInfo> relativeSalesProductGroupInfo;
    @SerializedName("isSpeedup")
    private String isSpeedup;
    @SerializedName("internetAdId2Tv")
    private String internetAdId2Tv;
    @SerializedName("comingupStime")
    private String comingupStime;
    @SerializedName("displayStart")
    private String displayStart;
    /**
     * Stored URL-encoded as received; getSubscribeParam returns the decoded form.
     */
    @SerializedName("subscribeParam")
    private String subscribeParam;
    @SerializedName("adVendor")
    private String adVendor;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("rank")
    private String rank;
    @SerializedName("applyUser")
    private String applyUser;
    @SerializedName("adId")
    private String adId;

    /**
     * Used by Gson and other callers; every field starts null or false until set.
     */
    public ProductInfo2() {
        super();
    }

    /**
     * Builds an entry that holds only a title, with every other field null or false.
     */
    public ProductInfo2(String title) {
        this.title = title;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a Parcel has no field
     * names; one field out of place shifts every later read and corrupts the object.
     */
    public ProductInfo2(Parcel in) {
        this.actionType = in.readString();
        this.subType = in.readString();
        this.productType = in.readString();
        this.categoryStyle = in.readString();
        this.productId = in.readString();
        this.contentId = in.readString();
        this.tsId = in.readString();
        this.functionId = in.readString();
        this.imageId = in.readString();
        this.thumbnailImageId = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.descText = in.readString();
        this.quality = in.readString();
        this.productName = in.readString();
        this.description = in.readString();
        this.length = in.readString();
        this.displaySeries = in.readString();
        this.percent = in.readString();
        this.imdbRating = in.readString();
        this.score = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.isPlay = in.readString();
        this.link = in.readString();
        this.tagImageId = in.readString();
        this.tagImageId_RD = in.readString();
        this.additionalTag = in.readString();
        this.listPrice = in.readString();
        this.freeProduct = in.readString();
        this.iconType = in.readString();
        this.category = in.readString();
        this.subCategory = in.readString();
        this.seriesDone = in.readString();
        this.isAdult = in.readString();
        this.contentCount = in.readString();
        this.playingTimes = in.readString();
        this.competitionText = in.readString();
        // readValue needs a class loader that can find Country; the Country class's own loader is
        // passed for that.
        this.countryInfo = (Country) in.readValue(Country.class.getClassLoader());
        // A flag byte of 0x01 means a list follows, and any other value means the list was null;
        // this mirrors the byte written in writeToParcel.
        if (in.readByte() == 0x01) {
            programInfo = new ArrayList<Program>();
            in.readList(programInfo, Program.class.getClassLoader());
        } else {
            programInfo = null;
        }
        if (in.readByte() == 0x01) {
            vodLiteInfo = new ArrayList<VodLite>();
            in.readList(vodLiteInfo, VodLite.class.getClassLoader());
        } else {
            vodLiteInfo = null;
        }
        isTWCheck = in.readString();
        isTWCheckMsg = in.readString();
        type = in.readString();
        // Booleans travel as single bytes, and any non-zero byte reads back as true.
        this.isFavorite = in.readByte() != 0;
        this.showDate = in.readByte() != 0;
        locationId = in.readString();
        location = in.readString();
        buttonText = in.readString();
        buttonUrl = in.readString();
        channelName = in.readString();
        multiViewProductId = in.readString();
        camFile = in.readString();
        // Uses Object's class loader, so the value must be a type that loader can rebuild, such as
        // the maps and lists Gson makes for untyped fields.
        multiViewInfo = in.readValue(Object.class.getClassLoader());
        vodType = in.readString();
        liveType = in.readString();
        seriesClientUpdate = in.readString();
        authDevice = in.readString();
        assignIndex = in.readString();
        publishYear = in.readString();
        previewUrl = in.readString();
        previewContentPk = in.readString();
        productNameEn = in.readString();
        rating = in.readString();
        internetAdIdTv = in.readString();
        // Same null-flag scheme as programInfo and vodLiteInfo, placed after internetAdIdTv to
        // match the write order.
        if (in.readByte() == 0x01) {
            relativeSalesProductGroupInfo = new ArrayList<RelativeSalesGroupInfo>();
            in.readList(relativeSalesProductGroupInfo, RelativeSalesGroupInfo.class.getClassLoader());
        } else {
            relativeSalesProductGroupInfo = null;
        }
        isSpeedup = in.readString();
        internetAdId2Tv = in.readString();
        comingupStime = in.readString();
        displayStart = in.readString();
        subscribeParam = in.readString();
        adVendor = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        rank = in.readString();
        applyUser = in.readString();
        adId = in.readString();
    }

    /**
     * Private, so the rating can change only inside this class or through Gson or Parcel filling
     * the field directly.
     */
    private void setRating( String rate ){
        rating = rate;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionType);
        dest.writeString(this.subType);
        dest.writeString(this.productType);
        dest.writeString(this.categoryStyle);
        dest.writeString(this.productId);
        dest.writeString(this.contentId);
        dest.writeString(this.tsId);
        dest.writeString(this.functionId);
        dest.writeString(this.imageId);
        dest.writeString(this.thumbnailImageId);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.descText);
        dest.writeString(this.quality);
        dest.writeString(this.productName);
        dest.writeString(this.description);
        dest.writeString(this.length);
        dest.writeString(this.displaySeries);
        dest.writeString(this.percent);
        dest.writeString(this.imdbRating);
        dest.writeString(this.score);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.isPlay);
        dest.writeString(this.link);
        dest.writeString(this.tagImageId);
        dest.writeString(this.tagImageId_RD);
        dest.writeString(this.additionalTag);
        dest.writeString(this.listPrice);
        dest.writeString(this.freeProduct);
        dest.writeString(this.iconType);
        dest.writeString(this.category);
        dest.writeString(this.subCategory);
        dest.writeString(this.seriesDone);
        dest.writeString(this.isAdult);
        dest.writeString(this.contentCount);
        dest.writeString(this.playingTimes);
        dest.writeString(this.competitionText);
        // writeValue records the value's type along with the data, and readValue in the
        // constructor depends on that record.
        dest.writeValue(this.countryInfo);
        // Writes a 0x00 flag for a null list and 0x01 followed by the list items otherwise, so a
        // null list comes back as null and not as an empty one.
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
        dest.writeString(this.isTWCheck);
        dest.writeString(this.isTWCheckMsg);
        dest.writeString(this.type);
        // Each boolean is stored as one byte, 1 or 0, to match the readByte() != 0 checks in the
        // constructor.
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeByte((byte) (showDate ? 1 : 0));
        dest.writeString(locationId);
        dest.writeString(location);
        dest.writeString(buttonText);
        dest.writeString(buttonUrl);
        dest.writeString(channelName);
        dest.writeString(multiViewProductId);
        dest.writeString(camFile);
        // The untyped multi-view data is written with writeValue, so whatever object Gson produced
        // must be writable by Parcel or this call fails.
        dest.writeValue(multiViewInfo);
        dest.writeString(vodType);
        dest.writeString(liveType);
        dest.writeString(seriesClientUpdate);

        dest.writeString(authDevice);
        dest.writeString(assignIndex);
        dest.writeString(publishYear);
        dest.writeString(previewUrl);
        dest.writeString(previewContentPk);
        dest.writeString(productNameEn);
        dest.writeString(rating);
        dest.writeString(internetAdIdTv);
        // Same null-flag encoding as the program and VOD lists.
        if (relativeSalesProductGroupInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(relativeSalesProductGroupInfo);
        }
        dest.writeString(isSpeedup);
        dest.writeString(internetAdId2Tv);
        dest.writeString(comingupStime);
        dest.writeString(displayStart);
        dest.writeString(subscribeParam);
        dest.writeString(adVendor);

        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(rank);
        dest.writeString(applyUser);
        dest.writeString(adId);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the object from a Parcel,
     * so it must stay public, static and keep this name.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ProductInfo2> CREATOR = new Parcelable.Creator<ProductInfo2>() {
        @Override
        public ProductInfo2 createFromParcel(Parcel in) {
            return new ProductInfo2(in);
        }

        @Override
        public ProductInfo2[] newArray(int size) {
            return new ProductInfo2[size];
        }
    };

    public String getActionType() {
        return actionType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdVendor() {
        return adVendor;
    }

    public String getAdditionalTag() {
        return additionalTag;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public String getAssignIndex() {
        return assignIndex;
    }

    public String getAuthDevice() {
        return authDevice;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public String getCamFile() {
        return camFile;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryStyle() {
        return categoryStyle;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getComingupStime() {
        return comingupStime;
    }

    public String getCompetitionText() {
        return competitionText;
    }

    public String getContentCount() {
        return contentCount;
    }

    public String getContentId() {
        return contentId;
    }

    public Country getCountryInfo() {
        return countryInfo;
    }

    public String getDescText() {
        return descText;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplaySeries() {
        return displaySeries;
    }

    public String getDisplayStart() {
        return displayStart;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Parses endTime as epoch seconds, multiplies by 1000 and prints it with the given pattern in
     * Joda's default time zone. A null or non-numeric endTime, or a bad pattern, is caught and
     * gives "".
     */
    public String getEndTime(String pattern) {
        try {
            long milliseconds = Long.parseLong(endTime) * 1000;
            return DateTimeFormat.forPattern(pattern).print(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns null when endTime is null or not a number, so callers that dereference the result
     * have to handle null.
     */
    public DateTime getEndTimeAsDateTime() {
        try {
            Long milliseconds = Long.parseLong(this.endTime) * 1000;
            return new DateTime(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the first program that reports itself live. If none is live, it returns the program
     * whose start is the soonest still in the future. If no program has a future start, it falls
     * back to index 0. With now at 100s and start times 50s, 400s and 200s, none live, it returns
     * the third program. It returns null only when programInfo is null or empty.
     */
    public Program getFirstProgram() {
        // Takes the clock once so every program in this pass is measured against the same instant.
        final long now = new DateTime().getMillis();

        int index = 0;
        int position = 0;
        long diff = Long.MAX_VALUE;
        if (programInfo != null) {
            for (Program program : programInfo) {
                if (program.isLive()) {
                    return program;
                }

                // A program with no parsable start keeps pStart at 0, so the check below skips it.
                long pStart = 0;
                if (program.getStartTimeAsDateTime() != null) {
                    pStart = program.getStartTimeAsDateTime().getMillis() - now;
                }
                // pick the program that starts soonest in the future
                if (pStart > 0) {
                    // The strict greater-than keeps the earlier program when two start at the same
                    // time.
                    if (diff > pStart) {
                        position = index;
                        diff = pStart;
                    }
                }

                index++;
            }
        }

        // position stays 0 when nothing in the future was found, so this returns the first
        // program; the size check turns an empty list into null.
        if (programInfo != null && programInfo.size() > position) {
            return programInfo.get(position);
        }

        return null;
    }

    public String getFreeProduct() {
        return freeProduct;
    }

    public String getFunctionId() {
        return functionId;
    }

    public String getIconType() {
        return iconType;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public String getInternetAdId2Tv() {
        return internetAdId2Tv;
    }

    public String getInternetAdIdTv() {
        return internetAdIdTv;
    }

    public String getIsAdult() {
        return isAdult;
    }

    public String getIsPlay() {
        return isPlay;
    }

    public String getIsSpeedup() {
        return isSpeedup;
    }

    public String getLength() {
        return length;
    }

    public String getLink() {
        return link;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public Object getMultiViewInfo() {
        return multiViewInfo;
    }

    /**
     * Serialises the untyped multi-view data back to JSON with a fresh Gson, and returns "" when
     * the field is null.
     */
    public String getMultiViewInfoString() {
        if (this.multiViewInfo != null) {
            return new Gson().toJson(this.multiViewInfo);
        }

        return "";
    }

    public String getMultiViewProductId() {
        return multiViewProductId;
    }

    public String getPercent() {
        return percent;
    }

    /**
     * Whole minutes from a length in seconds, using integer division, so "125" gives 2 and "59"
     * gives 0. An empty, null or non-numeric length gives 0.
     */
    public int getPeriodTime(){
        try {
            if (!TextUtils.isEmpty(length)) {
                return Integer.parseInt(length) / 60;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Formats the length in seconds as a two-digit clock, with hours shown only when there is at
     * least one. "3725" gives "01:02:05" and "125" gives "02:05"; a null or non-numeric length is
     * caught and gives "".
     */
    public String getPeriodTimeText() {
        try {
            // DecimalFormat("00") pads each part to at least two digits, so 5 prints as "05" while
            // 123 hours still prints in full.
            NumberFormat formatter = new DecimalFormat("00");
            int s = Integer.parseInt(length);
            int second = s % 60;
            int minute = s /60 % 60;
            int hour = s / 3600;

            if (hour > 0) {
                return formatter.format(hour) + ":" + formatter.format(minute) + ":" + formatter.format(second);
            } else {
                return formatter.format(minute) + ":" + formatter.format(second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getPlayingTimes() {
        return playingTimes;
    }

    public String getPreviewContentPk() {
        return previewContentPk;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public String getProductType() {
        return productType;
    }

    public List<Program> getProgramInfo() {
        return programInfo;
    }

    public String getPublishYear() {
        return publishYear;
    }

    public String getQuality() {
        return quality;
    }

    public String getRank() {
        return rank;
    }

    public String getRating() {
        return rating;
    }

    public List<RelativeSalesGroupInfo> getRelativeSalesProductGroupInfo() {
        return relativeSalesProductGroupInfo;
    }

    public String getScore() {
        return score;
    }

    /**
     * Turns a missing value into "" so callers can compare or show it without a null check.
     */
    public String getSeriesClientUpdate() {
        return seriesClientUpdate == null ? "" : seriesClientUpdate;
    }

    public String getSeriesDone() {
        return seriesDone;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Same conversion as getEndTime(String), applied to startTime: epoch seconds times 1000,
     * printed in the default zone, with "" on any failure.
     */
    public String getStartTime(String pattern) {
        try {
            long milliseconds = Long.parseLong(startTime) * 1000;
            return DateTimeFormat.forPattern(pattern).print(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns null when startTime is null or not numeric; isLive and noAvailable depend on this
     * and catch the resulting exception.
     */
    public DateTime getStartTimeAsDateTime() {
        try {
            Long milliseconds = Long.parseLong(this.startTime) * 1000;
            return new DateTime(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubType() {
        return subType;
    }

    /**
     * Decodes the stored URL-encoded text as UTF-8, so "%20" and "+" both become spaces. If
     * decoding throws, including when the field is null, the raw stored value is returned.
     */
    public String getSubscribeParam() {
        try {
            return URLDecoder.decode(subscribeParam, "UTF-8");
        } catch (Exception e) {
            return subscribeParam;
        }
    }

    public String getTagImageId() {
        return tagImageId;
    }

    public String getTagImageId_RD() {
        return tagImageId_RD;
    }

    public String getThumbnailImageId() {
        return thumbnailImageId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Length in milliseconds: "90" gives 90000. An empty, null or non-numeric length gives 0.
     */
    public long getTotalTime() {
        try {
            if (!TextUtils.isEmpty(length)) {
                return Long.parseLong(length) * 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public String getTsId() {
        return tsId;
    }

    public String getType() {
        return type;
    }

    public List<VodLite> getVodLiteInfo() {
        return vodLiteInfo;
    }

    public String getVodType() {
        return vodType;
    }

    public String getisTWCheck() {
        return isTWCheck;
    }

    public String getisTWCheckMsg() {
        return isTWCheckMsg;
    }

    /**
     * Scans every program and returns true at the first live one; a null or empty list gives
     * false.
     */
    public boolean hasLiveProgram() {
        if (programInfo != null) {
            for (Program program : programInfo) {
                if (program.isLive()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Product type codes "3" and "4" count as channels; "4" also counts as a package in isPackage.
     */
    public boolean isChannel() {
        return "3".equals(productType) || "4".equals(productType);
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * True only when getFirstProgram stops on a live program, so this follows the same selection
     * rules and runs the full search again.
     */
    public boolean isFirstProgramLive() {
        Program program = getFirstProgram();
        return program != null && program.isLive();
    }

    /**
     * Compares against FREE, so only the exact text "1" counts as free; null counts as not free.
     */
    public boolean isFree() {
        return FREE.equals(freeProduct);
    }

    /**
     * Case-sensitive match, so "HD" in the payload does not count.
     */
    public boolean isHD() {
        return "hd".equals(quality);
    }

    /**
     * True while the current time is strictly after the start and strictly before the end. If
     * either time cannot be parsed, the resulting exception is caught and the result is false.
     */
    public boolean isLive() {
        try {
            DateTime now = new DateTime();
            DateTime start = getStartTimeAsDateTime();
            DateTime end = getEndTimeAsDateTime();
            return now.isAfter(start) && end.isAfter(now);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Asks only the program chosen by getFirstProgram, so other programs in the list do not affect
     * the result.
     */
    public boolean isMultiAngle() {
        Program firstProgram = getFirstProgram();
        return firstProgram != null && firstProgram.isMultiAngle();
    }

    public boolean isMultiView() {
        return MULTIVIEW.equals(vodType);
    }

    /**
     * Codes "2" and "4" count as packages, so a "2" product is both a package and a VOD, and a "4"
     * product is both a package and a channel.
     */
    public boolean isPackage() {
        // vod package 2
        return "4".equals(productType) || "2".equals(productType);
    }

    public boolean isPlayable() {
        return PLAYABLE.equals(isPlay);
    }

    public boolean isRentMovie() {
        return "1".equals(this.categoryStyle);
    }

    /**
     * True once the end time is in the past; an unparsable end makes end null, the call throws,
     * the catch runs and the result is false.
     */
    public boolean isReplayable() {
        try {
            DateTime now = new DateTime();
            DateTime end = getEndTimeAsDateTime();
            return end.isBefore(now);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Two entries match when content and product ids are equal and their first programs, as chosen
     * by getFirstProgram, have equal start and end times. If either side has no first program, the
     * result is false.
     */
    public boolean isSame(ProductInfo2 product) {
        return this.contentId.equals(product.getContentId())
               && this.productId.equals(product.getProductId())
               && getFirstProgram() != null
               && product.getFirstProgram() != null
               && getFirstProgram().getStartTime().equals(product.getFirstProgram().getStartTime())
               && getFirstProgram().getEndTime().equals(product.getFirstProgram().getEndTime());
    }

    public boolean isSeriesDone(){
    	return !SERIES_DONE.equals(seriesDone);
    }

    public boolean isShowDate() {
        return showDate;
    }

    /**
     * Codes "1" and "2" count as VOD.
     */
    public boolean isVod() {
        return "1".equals(productType) || "2".equals(productType);
    }

    /**
     * True when the start time is still in the future; an unparsable start ends in the catch and
     * gives false.
     */
    public boolean noAvailable() {
        try {
            DateTime now = new DateTime();
            DateTime start = getStartTimeAsDateTime();
            return  start.isAfter(now);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAdditionalTag(String additionalTag) {
        this.additionalTag = additionalTag;
    }

    public void setAssignIndex(String assignIndex) {
        this.assignIndex = assignIndex;
    }

    public void setAuthDevice(String authDevice) {
        this.authDevice = authDevice;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setCamFile(String camFile) {
        this.camFile = camFile;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryStyle(String categoryStyle) {
        this.categoryStyle = categoryStyle;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCompetitionText(String competitionText) {
        this.competitionText = competitionText;
    }

    public void setContentCount(String contentCount) {
        this.contentCount = contentCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCountryInfo(Country countryInfo) {
        this.countryInfo = countryInfo;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplaySeries(String displaySeries) {
        this.displaySeries = displaySeries;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setFreeProduct(String freeProduct) {
        this.freeProduct = freeProduct;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImdbRating(String imdbRating) {
        this.imdbRating = imdbRating;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }

    public void setIsPlay(String isPlay) {
        this.isPlay = isPlay;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMultiViewInfo(Object multiViewInfo) {
        this.multiViewInfo = multiViewInfo;
    }

    public void setMultiViewProductId(String multiViewProductId) {
        this.multiViewProductId = multiViewProductId;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPlayingTimes(String playingTimes) {
        this.playingTimes = playingTimes;
    }

    public void setPreviewContentPk(String previewContentPk) {
        this.previewContentPk = previewContentPk;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProgramInfo(List<Program> programInfo) {
        this.programInfo = programInfo;
    }

    public void setPublishYear(String publishYear) {
        this.publishYear = publishYear;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSeriesDone(String seriesDone) {
        this.seriesDone = seriesDone;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTagImageId(String tagImageId) {
        this.tagImageId = tagImageId;
    }

    public void setTagImageId_RD(String tagImageId_RD) {
        this.tagImageId_RD = tagImageId_RD;
    }

    public void setThumbnailImageId(String thumbnailImageId) {
        this.thumbnailImageId = thumbnailImageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTsId(String tsId) {
        this.tsId = tsId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVodLiteInfo(List<VodLite> vodLiteInfo) {
        this.vodLiteInfo = vodLiteInfo;
    }

    public void setVodType(String vodType) {
        this.vodType = vodType;
    }

    public void setisTWCheck(String isTWCheck) {
        this.isTWCheck = isTWCheck;
    }

    public void setisTWCheckMsg(String isTWCheckMsg) {
        this.isTWCheckMsg = isTWCheckMsg;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
