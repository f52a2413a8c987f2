/*
 * Holds one catalogue item that Gson maps from JSON keys named in the @SerializedName annotations,
 * with getters, setters and derived views built on the raw strings. Nearly every field stays a
 * String, so number and time values are parsed again on each call. The parsing helpers catch any
 * exception, print it and return null, 0, 0.0, an empty string or the current time instead of
 * throwing. Start and end times are read either as epoch seconds or as "yyyy-MM-dd HH:mm:ss" text,
 * with separate methods for each reading. The live and nearest-program checks all scan
 * programInfo, and writeToParcel and the Parcel constructor must keep the same field order,
 * because the Parcel carries no field names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Product implements Parcelable {

    /**
     * Same text that isFree compares freeProduct against, but isFree uses its own literal, so
     * editing one value leaves the other unchanged.
     */
    public static final String FREE = "1";

    @SerializedName("productId")
    private String id;

    @SerializedName("productName")
    private String name;

    @SerializedName("productNameEn")
    private String nameEn;

    /**
     * Compared as text by isMovie ("1"), isDrama ("2"), isVod ("1" or "2") and isChannel ("3" or
     * "4"); any other value, null included, makes all four return false.
     */
    @SerializedName("productType")
    private String type;

    @SerializedName("contentPk")
    private String contentId;

    @SerializedName("description")
    private String description;

    @SerializedName("imageId")
    private String imageId;

    @SerializedName("listPrice")
    private String listPrice;

    /**
     * Kept raw: getStartTime(String) and getStartTimeAsDateTime read it as epoch seconds, while
     * getStartTime2, getStartTimeAsDateTime2 and getStartTimeLong read it as "yyyy-MM-dd
     * HH:mm:ss", so a given string succeeds in only one of the two families.
     */
    @SerializedName("startTime")
    private String startTime;

    /**
     * Read the same two ways as startTime: as epoch seconds by getEndTime(String) and
     * getEndTimeAsDateTime, and as pattern text by getEndTime2 and getEndTimeAsDateTime2.
     */
    @SerializedName("endTime")
    private String endTime;

    @SerializedName("order")
    private String order;

    @SerializedName("freeProduct")
    private String freeProduct;

    @SerializedName("category")
    private String category;

    @SerializedName("subcategory")
    private String subcategory;

    /**
     * Read as a whole number of seconds by getPeriodTime and getPeriodTimeText; anything
     * Integer.parseInt rejects makes them return 0 and an empty string.
     */
    @SerializedName("length")
    private String length;

    @SerializedName("seriesDone")
    private String seriesDone;

    @SerializedName("isAdult")
    private String isAdult;

    @SerializedName("additionalTag")
    private String additionalTag;

    @SerializedName("contentCount")
    private String contentCount;

    @SerializedName("displaySeries")
    private String displaySeries;

    @SerializedName("score")
    private String score;

    /**
     * Scanned by getFirstProgram and hasLiveProgram, and through them by getProgramName and
     * isFirstProgramLive; null and an empty list both count as having no programs.
     */
    @SerializedName("programInfo")
    private List<Program> programInfo;

    @SerializedName("playingTimes")
    private String playingTimes;

    @SerializedName("imdbRating")
    private String imdbRating;

    @SerializedName("vodType")
    private String vodType;

    @SerializedName("liveType")
    public String liveType;

    @SerializedName("allCategory")
    public List<String> allCategory;

    @SerializedName("categoryStyle")
    private String categoryStyle;

    /**
     * Parsed as a double by getPercentage, which getProgress then scales by 100.
     */
    @SerializedName("percent")
    private String percent;

    @SerializedName("seriesClientUpdate")
    private String seriesClientUpdate;

    @SerializedName("contentInfo")
    private List<ContentInfo2> contentInfo;

    @SerializedName("vodLiteInfo")
    private List<VodLite> vodLiteInfo;

    @SerializedName("productInfo")
    private List<Product> productInfo;

    @SerializedName("relativeVod")
    private List<ProductInfo2> relativeVod;

    @SerializedName("recommendVod")
    private List<ProductInfo2> recommendVod;

    /**
     * isTVProduct searches this whole string for the character "4" rather than comparing it as a
     * single value.
     */
    @SerializedName("authDevice")
    private String authDevice;

    @SerializedName("tagImageId")
    public String tagImageId;

    @SerializedName("noChildren")
    public String noChildren;

    @SerializedName("isHollywood")
    public String isHollywood;

    @SerializedName("hollywoodVender")
    public String hollywoodVender;

    @SerializedName("tpPartner")
    public String tpPartner;

    @SerializedName("ticketAllowed")
    private String ticketAllowed;

    @SerializedName("deviceControlDesc")
    private String deviceControlDesc;

    @SerializedName("priority")
    private String priority;

    @SerializedName("_globalPriority")
    private String globalPriority;

    @SerializedName("relativeSalesProductGroupInfo")
    private List<RelativeSalesGroupInfo> relativeSalesProductGroupInfo;

    @SerializedName("isComingUp")
    private String isComingUp;

    @SerializedName("comingupStime")
    private String comingupStime;

    @SerializedName("authDeviceDesc")
    private String authDeviceDesc;

    /**
     * Nested object that goes through the Parcel with writeValue and readValue, so FeedInfo must
     * be a type Parcel can write, such as a Parcelable or Serializable.
     */
    @SerializedName("feedInfo")
    private FeedInfo feedInfo;

    @SerializedName("isAllFree")
    private String isAllFree;

    @SerializedName("textFreeStatus")
    private String textFreeStatus;

    @SerializedName("textFreeEpisode")
    private String textFreeEpisode;

    @SerializedName("googleProductId")
    private String googleProductId;

    @SerializedName("isSpeedup")
    private String isSpeedup;

    @SerializedName("labelInfo")
    private List<LabelInfo> labelInfo;

    @SerializedName("modPaymentInfo")
    private String modPaymentInfo;

    @SerializedName("displayStart")
    private String displayStart;

    @SerializedName("updateOrder")
    private String updateOrder;

    @SerializedName("adVendor")
    private String adVendor;

    @SerializedName("thumbnailImageId")
    private String thumbnailImageId;

    /**
     * Leaves every field null, lists included, so the derived getters fall back to their null
     * handling until JSON mapping or the setters fill them.
     */
    public Product() {}

    public String getAdVendor() {
        return adVendor;
    }

    public String getAdditionalTag() {
        return additionalTag;
    }

    public List<String> getAllCategory() {
        return allCategory;
    }

    public String getAuthDevice() {
        return authDevice;
    }

    public String getAuthDeviceDesc() {
        return authDeviceDesc;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryStyle() {
        return categoryStyle;
    }

    public String getComingupStime() {
        return comingupStime;
    }

    public String getContentCount() {
        return contentCount;
    }

    public String getContentId() {
        return contentId;
    }

    public List<ContentInfo2> getContentInfo() {
        return contentInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceControlDesc() {
        return deviceControlDesc;
    }

    public String getDisplaySeries() {
        return displaySeries;
    }

    public String getDisplayStart() {
        return displayStart;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Multiplies the epoch seconds by 1000 because Joda's print(long) takes milliseconds: "90"
     * becomes 90000 ms, printed in Joda's default time zone. A null or non-numeric endTime, or an
     * invalid toFormat pattern, is caught and gives null.
     */
    public String getEndTime(String toFormat) {
        try {
            String endTimeStr = endTime;
            long convertEndTime = Long.parseLong(endTimeStr) * 1000;

            String formatEndTime = DateTimeFormat.forPattern(toFormat).print(convertEndTime);
            return formatEndTime;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses endTime with the fixed pattern in Joda's default zone and reprints the same instant
     * with toFormat. A bare seconds value, or any other text that does not match the pattern,
     * gives null.
     */
    public String getEndTime2(String toFormat) {
        try {
            DateTime endTimeDateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .parseDateTime(endTime);
            String formatEndTime = DateTimeFormat.forPattern(toFormat).print(endTimeDateTime);
            return formatEndTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same seconds-to-milliseconds reading as getEndTime(String) but returns the DateTime
     * itself, or null when endTime is null or is not a long.
     */
    public DateTime getEndTimeAsDateTime() {
        try {
            String endTimeStr = endTime;
            Long convertEndTime = Long.parseLong(endTimeStr) * 1000;
            return new DateTime(convertEndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pattern-based counterpart of getEndTimeAsDateTime: it returns null for epoch-seconds text or
     * null, so a caller can try one method and fall back to the other.
     */
    public DateTime getEndTimeAsDateTime2() {
        try {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .parseDateTime(endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public FeedInfo getFeedInfo() {
        return feedInfo;
    }

    /**
     * Returns the first live program in list order. Failing that, it returns the program whose
     * start lies soonest after now, and failing that, the first element. Example with now at 1000
     * ms and starts at 500, 3000 and 2000 ms: the diffs are -500, 2000 and 1000, so index 2 is
     * returned. The result is null only when programInfo is null or empty.
     */
    public Program getFirstProgram() {
        // 加入會回傳LIVE的Program
        int index = 0;
        // Starting at the largest long ensures the first positive diff always replaces it.
        long defDiff = Long.MAX_VALUE;
        long nowDateTime = new DateTime().getMillis(); // ms
        if (programInfo != null) {
            for (int i = 0; i < programInfo.size(); i++) {
                Program program = programInfo.get(i);

                // A live program ends the scan at once, even when an earlier element was already
                // picked as the nearest.
                if (program.isLive()) {
                    return program;
                }

                // 選出和現在時間差最小的Program
                long diff = 0;
                // Tries getStartTimeAsDateTime first and getStartTimeAsDateTime2 only when that
                // gives null. If both give null, diff stays 0 and the program can never be picked.
                DateTime startTimeDateTime = program.getStartTimeAsDateTime() != null ? program.getStartTimeAsDateTime() : program.getStartTimeAsDateTime2();

                if (startTimeDateTime != null) {
                    diff = startTimeDateTime.getMillis() - nowDateTime;
                }

                // current time < startTime(diff>0)
                // and startTime-currentTime=defDiff is the nearest
                if (diff > 0 && defDiff > diff) {
                    // The strict comparison keeps the earlier index when two programs share the
                    // same diff, and the diff > 0 test skips programs that have already started.
                    index = i;
                    defDiff = diff;
                }
            }
        }

        // index is still 0 when no program starts in the future, so a non-empty list falls back to
        // its first element.
        if (programInfo != null && programInfo.size() > index) {
            return programInfo.get(index);
        } else {
            // 找不到最近的Program現在時間差
            return null;
        }
    }

    public String getFreeProduct() {
        return freeProduct;
    }

    public String getGlobalPriority() {
        return globalPriority;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public String getHollywoodVender() {
        return hollywoodVender;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public String getIsAdult() {
        return isAdult;
    }

    public String getIsAllFree() {
        return isAllFree;
    }

    public String getIsComingUp() {
        return isComingUp;
    }

    public String getIsHollywood() {
        return isHollywood;
    }

    public String getIsSpeedup() {
        return isSpeedup;
    }

    public List<LabelInfo> getLabelInfo() {
        return labelInfo;
    }

    public String getLength() {
        return length;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getModPaymentInfo() {
        return modPaymentInfo;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNoChildren() {
        return noChildren;
    }

    public String getOrder() {
        return order;
    }

    public String getPercent() {
        return percent;
    }

    /**
     * Returns 0.0 when percent is null or not a number; Double.parseDouble also accepts leading or
     * trailing whitespace and exponent forms such as "1e-1".
     */
    public double getPercentage() {
        String percentStr = percent;
        try {
            return Double.parseDouble(percentStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    /**
     * Integer division truncates, so "125" gives 2 and "59" gives 0; a value outside int range or
     * a non-numeric value gives 0 through the catch.
     */
    public int getPeriodTime() {
        try {
            return Integer.parseInt(length) / 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Splits length seconds into hours, minutes and seconds, each padded to two digits. For
     * example, "3725" gives h 1, m 2 and s 5, printed as "01:02:05", while "125" gives "02:05".
     * Hours are not capped, so "360000" prints "100:00:00".
     */
    public String getPeriodTimeText() {
        try {
            DecimalFormat formatter = new DecimalFormat("00");

            int time = Integer.parseInt(length);
            int s = time % 60;
            int m = (time / 60) % 60;
            int h = (time / 3600);

            // Below one hour the hour field is left out completely rather than shown as "00".
            if (h > 0) {
                return formatter.format(h) + ":" + formatter.format(m) + ":" + formatter.format(s);
            }

            return formatter.format(m) + ":" + formatter.format(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getPlayingTimes() {
        return playingTimes;
    }

    public String getPriority() {
        return priority;
    }

    public List<Product> getProductInfo() {
        return productInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it affect getFirstProgram,
     * hasLiveProgram, toString and the next Parcel write.
     */
    public List<Program> getProgramInfo() {
        return programInfo;
    }

    /**
     * Returns an empty string rather than null when there is no program. getFirstProgram runs once
     * for the check and again for the name, and each run scans programInfo and reads the clock.
     */
    public String getProgramName() {
        String programName = "";
        if (getFirstProgram() != null) {
            programName = getFirstProgram().getName();
        }

        return programName;
    }

    /**
     * Truncates toward zero after scaling: "0.456" becomes 45.6 and then 45, and an unparsable
     * percent gives 0.
     */
    public int getProgress() {
        double percentage = getPercentage();
        percentage = percentage * 100;
        return (int) percentage;
    }

    public List<ProductInfo2> getRecommendVod() {
        return recommendVod;
    }

    public List<RelativeSalesGroupInfo> getRelativeSalesProductGroupInfo() {
        return relativeSalesProductGroupInfo;
    }

    public List<ProductInfo2> getRelativeVod() {
        return relativeVod;
    }

    public String getScore() {
        return score;
    }

    public String getSeriesClientUpdate() {
        return seriesClientUpdate;
    }

    public String getSeriesDone() {
        return seriesDone;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Mirrors getEndTime(String) for startTime: seconds times 1000 into Joda's print in the
     * default zone, with null on any failure.
     */
    public String getStartTime(String toFormat) {
        try {
            String startTimeStr = startTime;
            long convertStartTime = Long.parseLong(startTimeStr) * 1000;

            String formatStartTime = DateTimeFormat.forPattern(toFormat)
                    .print(convertStartTime);
            return formatStartTime;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mirrors getEndTime2 for startTime: it parses with the fixed pattern in the default zone and
     * reprints with toFormat, returning null on any failure.
     */
    public String getStartTime2(String toFormat) {
        try {

            DateTime startTimeDateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .parseDateTime(startTime);
            String formatEndTime = DateTimeFormat.forPattern(toFormat).print(startTimeDateTime);
            return formatEndTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Epoch-seconds reading of startTime; returns null when the field is null or not a long.
     */
    public DateTime getStartTimeAsDateTime() {
        try {
            String startTimeStr = startTime;
            Long convertStartTime = Long.parseLong(startTimeStr) * 1000;
            return new DateTime(convertStartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pattern reading of startTime in Joda's default zone; returns null for seconds text or null.
     */
    public DateTime getStartTimeAsDateTime2() {
        try {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .parseDateTime(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the Joda methods, this parses startTime in the fixed Asia/Taipei zone rather than the
     * device default, then divides milliseconds by 1000 to give epoch seconds. The Date is created
     * before the try, so a failed parse returns the current time in seconds instead of an error
     * value.
     */
    public long getStartTimeLong() {
        Date startTimeAsDate = new Date();
        try {
            // A fresh formatter per call keeps the setTimeZone change local, since
            // SimpleDateFormat holds mutable state and is not thread-safe.
            SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            startTimeAsDate = simpleDateFormatter.parse(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startTimeAsDate.getTime() / 1000;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getTagImageId() {
        return tagImageId;
    }

    public String getTextFreeEpisode() {
        return textFreeEpisode;
    }

    public String getTextFreeStatus() {
        return textFreeStatus;
    }

    public String getThumbnailImageId() {
        return thumbnailImageId;
    }

    public String getTicketAllowed() {
        return ticketAllowed;
    }

    public String getTpPartner() {
        return tpPartner;
    }

    public String getType() {
        return type;
    }

    public String getUpdateOrder() {
        return updateOrder;
    }

    public List<VodLite> getVodLiteInfo() {
        return vodLiteInfo;
    }

    public String getliveType() {
        return liveType;
    }

    public String getvodType() {
        return vodType;
    }

    /**
     * Stops at the first live program and returns false for a null or empty list. getFirstProgram
     * also returns the first live program it meets, so isFirstProgramLive gives the same answer
     * whenever isLive is stable between calls.
     */
    public boolean hasLiveProgram() {
        boolean hasLiveProgram = false;
        if (programInfo != null) {
            for (int i = 0; i < programInfo.size(); i++) {
                if (programInfo.get(i).isLive()) {
                    hasLiveProgram = true;
                    break;
                }
            }
        }

        return hasLiveProgram;
    }

    /**
     * Never overlaps with isVod, because it accepts type "3" or "4" and isVod accepts "1" or "2",
     * so no product is both.
     */
    public boolean isChannel() {
        return "3".equals(type) || "4".equals(type);
    }

    public boolean isDrama() {
        return "2".equals(type);
    }

    /**
     * False when getFirstProgram returns null, that is, when programInfo is null or empty.
     */
    public boolean isFirstProgramLive() {
        boolean isStart = false;
        Program firstProgram = getFirstProgram();
        if (firstProgram != null) {
            isStart = firstProgram.isLive();
        }

        return isStart;
    }

    public boolean isFree() {
        return "1".equals(freeProduct);
    }

    public boolean isMovie() {
        return "1".equals(type);
    }

    public boolean isRentMovie() {
        return "1".equals(categoryStyle);
    }

    /**
     * Negated test: it returns true for any seriesDone other than "1", null included, and false
     * only for exactly "1".
     */
    public boolean isSeriesDone() {
        return !"1".equals(seriesDone);
    }

    /**
     * Substring test, so "4", "14" and "1,4" all return true; null returns false without reaching
     * contains.
     */
    public boolean isTVProduct() {
        return authDevice != null && authDevice.contains("4");
    }

    /**
     * Gives the same result as isMovie() || isDrama().
     */
    public boolean isVod() {
        return "1".equals(type) || "2".equals(type);
    }

    public void setAdditionalTag(String additionalTag) {
        this.additionalTag = additionalTag;
    }

    public void setAllCategory(List<String> allCategory) {
        this.allCategory = allCategory;
    }

    public void setAuthDevice(String authDevice) {
        this.authDevice = authDevice;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryStyle(String categoryStyle) {
        this.categoryStyle = categoryStyle;
    }

    public void setContentCount(String contentCount) {
        this.contentCount = contentCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentInfo(List<ContentInfo2> contentInfo) {
        this.contentInfo = contentInfo;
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

    public void setFreeProduct(String freeProduct) {
        this.freeProduct = freeProduct;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setLength(String length) {
        this.length = length;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPlayingTimes(String playingTimes) {
        this.playingTimes = playingTimes;
    }

    public void setProductInfo(List<Product> productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * Replaces the list read by the live and nearest-program checks; passing null makes them
     * report no programs.
     */
    public void setProgramInfo(List<Program> programInfo) {
        this.programInfo = programInfo;
    }

    public void setRecommendVod(List<ProductInfo2> recommendVod) {
        this.recommendVod = recommendVod;
    }

    public void setRelativeVod(List<ProductInfo2> relativeVod) {
        this.relativeVod = relativeVod;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSeriesDone(String seriesDone) {
        this.seriesDone = seriesDone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVodLiteInfo(List<VodLite> vodLiteInfo) {
        this.vodLiteInfo = vodLiteInfo;
    }

    public void setliveType(String liveType) {
        this.liveType = liveType;
    }

    public void setvodType(String vodType) {
        this.vodType = vodType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Returning 0 tells Android that none of the written fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or moving a field here without the same change there shifts every later
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        dest.writeString(this.type);
        dest.writeString(this.contentId);
        dest.writeString(this.description);
        dest.writeString(this.imageId);
        dest.writeString(this.listPrice);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.order);
        dest.writeString(this.freeProduct);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeString(this.length);
        dest.writeString(this.seriesDone);
        dest.writeString(this.isAdult);
        dest.writeString(this.additionalTag);
        dest.writeString(this.contentCount);
        dest.writeString(this.displaySeries);
        dest.writeString(this.score);
        // Each list is preceded by a flag byte, 0 for null and 1 for present, so a null list comes
        // back null and an empty list comes back empty.
        if (this.programInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList writes each element with writeValue, so every element must be a type
            // Parcel supports, such as a Parcelable.
            dest.writeList(this.programInfo);
        }
        dest.writeString(this.playingTimes);
        dest.writeString(this.imdbRating);
        dest.writeString(this.vodType);
        dest.writeString(this.liveType);
        if (this.allCategory == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.allCategory);
        }
        dest.writeString(this.categoryStyle);
        dest.writeString(this.percent);
        dest.writeString(this.seriesClientUpdate);
        if (this.contentInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.contentInfo);
        }
        if (this.vodLiteInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.vodLiteInfo);
        }
        if (this.productInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Nested products are written through writeValue, which for a Parcelable records the
            // class name and then calls that product's own writeToParcel.
            dest.writeList(this.productInfo);
        }

        if (this.relativeVod == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.relativeVod);
        }

        if (this.recommendVod == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.recommendVod);
        }

        dest.writeString(this.authDevice);
        dest.writeString(this.tagImageId);
        dest.writeString(this.noChildren);
        dest.writeString(this.isHollywood);
        dest.writeString(this.hollywoodVender);
        dest.writeString(this.tpPartner);
        dest.writeString(this.ticketAllowed);
        // Written with a type tag, unlike the neighbouring writeString calls; the matching read
        // must stay between ticketAllowed and priority.
        dest.writeValue(this.deviceControlDesc);
        dest.writeString(this.priority);
        dest.writeString(this.globalPriority);
        if (this.relativeSalesProductGroupInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.relativeSalesProductGroupInfo);
        }
        dest.writeString(this.isComingUp);
        dest.writeString(this.comingupStime);
        dest.writeString(this.authDeviceDesc);

        // writeValue writes its own null marker, so this object needs no separate flag byte.
        dest.writeValue(this.feedInfo);
        dest.writeString(this.isAllFree);
        dest.writeString(this.textFreeStatus);
        dest.writeString(this.textFreeEpisode);
        dest.writeString(this.googleProductId);
        dest.writeString(this.isSpeedup);

        if (this.labelInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.labelInfo);
        }

        dest.writeString(this.modPaymentInfo);
        dest.writeString(this.displayStart);
        dest.writeString(this.updateOrder);
        dest.writeString(this.adVendor);
        // This is the last field written, so the Parcel constructor must end with the same read.
        dest.writeString(this.thumbnailImageId);
    }

    /**
     * Android looks up this public static field by name to rebuild a Product from a Parcel,
     * including the nested products inside productInfo.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The Parcel has no per-field
     * keys, so an order mismatch assigns values to the wrong fields or fails on a later read.
     */
    public Product(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.type = in.readString();
        this.contentId = in.readString();
        this.description = in.readString();
        this.imageId = in.readString();
        this.listPrice = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.order = in.readString();
        this.freeProduct = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.length = in.readString();
        this.seriesDone = in.readString();
        this.isAdult = in.readString();
        this.additionalTag = in.readString();
        this.contentCount = in.readString();
        this.displaySeries = in.readString();
        this.score = in.readString();
        // Compares the flag byte with 1; any other value, including the 0 written for null, leaves
        // the list null.
        if (in.readByte() == 0x01) {
            this.programInfo = new ArrayList<Program>();
            // readList loads element classes through the given class loader, which Parcelable
            // types outside the framework need.
            in.readList(this.programInfo, Program.class.getClassLoader());
        } else {
            programInfo = null;
        }
        this.playingTimes = in.readString();
        this.imdbRating = in.readString();
        this.vodType = in.readString();
        this.liveType = in.readString();
        if (in.readByte() == 0x01) {
            this.allCategory = new ArrayList<String>();
            in.readList(this.allCategory, String.class.getClassLoader());
        } else {
            allCategory = null;
        }
        this.categoryStyle = in.readString();
        this.percent = in.readString();
        this.seriesClientUpdate = in.readString();
        if (in.readByte() == 0x01) {
            this.contentInfo = new ArrayList<ContentInfo2>();
            in.readList(this.contentInfo, ContentInfo2.class.getClassLoader());
        } else {
            contentInfo = null;
        }
        if (in.readByte() == 0x01) {
            this.vodLiteInfo = new ArrayList<VodLite>();
            in.readList(this.vodLiteInfo, VodLite.class.getClassLoader());
        } else {
            vodLiteInfo = null;
        }
        if (in.readByte() == 0x01) {
            // Each nested Product is rebuilt through CREATOR, which runs this same constructor
            // recursively.
            productInfo = new ArrayList<Product>();
            in.readList(this.productInfo, Product.class.getClassLoader());
        } else {
            productInfo = null;
        }

        if (in.readByte() == 0x01) {
            this.relativeVod = new ArrayList<ProductInfo2>();
            in.readList(this.relativeVod, ProductInfo2.class.getClassLoader());
        } else {
            relativeVod = null;
        }
        if (in.readByte() == 0x01) {
            this.recommendVod = new ArrayList<ProductInfo2>();
            in.readList(this.recommendVod, ProductInfo2.class.getClassLoader());
        } else {
            recommendVod = null;
        }

        this.authDevice = in.readString();
        this.tagImageId = in.readString();
        this.noChildren = in.readString();
        this.isHollywood = in.readString();
        this.hollywoodVender = in.readString();
        this.tpPartner = in.readString();
        this.ticketAllowed = in.readString();
        // written with writeValue, so it has to be read back with readValue
        this.deviceControlDesc = (String) in.readValue(Object.class.getClassLoader());
        this.priority = in.readString();
        this.globalPriority = in.readString();

        if (in.readByte() == 0x01) {
            relativeSalesProductGroupInfo = new ArrayList<RelativeSalesGroupInfo>();
            in.readList(this.relativeSalesProductGroupInfo, RelativeSalesGroupInfo.class.getClassLoader());
        } else {
            relativeSalesProductGroupInfo = null;
        }

        this.isComingUp = in.readString();
        this.comingupStime = in.readString();
        this.authDeviceDesc = in.readString();
        // The cast must match the type written by writeValue at the same position; any other type
        // there throws ClassCastException.
        this.feedInfo = (FeedInfo) in.readValue(FeedInfo.class.getClassLoader());
        this.isAllFree = in.readString();
        this.textFreeStatus = in.readString();
        this.textFreeEpisode = in.readString();
        this.googleProductId = in.readString();
        this.isSpeedup = in.readString();

        if (in.readByte() == 0x01) {
            labelInfo = new ArrayList<LabelInfo>();
            in.readList(this.labelInfo, LabelInfo.class.getClassLoader());
        } else {
            labelInfo = null;
        }

        this.modPaymentInfo = in.readString();
        this.displayStart = in.readString();
        this.updateOrder = in.readString();
        this.adVendor = in.readString();
        this.thumbnailImageId = in.readString();
    }
}
