/*
 * Holds one program record whose fields Gson fills from the JSON names in the annotations, and
 * which travels between Android components as a Parcelable. Start and end times are read in two
 * forms: the format-taking getters without a 2 and the AsDateTime methods treat them as Unix
 * seconds, while the methods ending in 2 parse them as yyyy-MM-dd HH:mm:ss text. isLive,
 * isReplayable and noAvailable compare the seconds form with the current time. Every time helper
 * except getTimeMsAsLong and getTimeAsDateFormat catches its own failures. The parcel constructor
 * and writeToParcel must keep the same field order.
 */
package unnamed;

import com.galvonex.hamivideoframework.model.ProgramIcon;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Program implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("programName")
    private String programName;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("tsId")
    private String tsId;
    /**
     * Has no SerializedName, so Gson matches it under its own field name; it crosses the parcel as
     * one byte.
     */
    private boolean showDate;
    @SerializedName("description")
    private String description;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("multiAngle")
    private String multiAngle;
    @SerializedName("multiAngleProductId")
    private String multiAngleProductId;
    @SerializedName("programIcons")
    private List<ProgramIcon> programIcons;
    @SerializedName("bufferTime")
    private String bufferTime;
    @SerializedName("imageMedals")
    private String imageMedals;
    @SerializedName("imageCT")
    private String imageCT;
    @SerializedName("hotPointId")
    private String hotPointId;
    @SerializedName("time")
    private String time;
    @SerializedName("count")
    private String count;
    @SerializedName("hotTag")
    private String hotTag;
    @SerializedName("hotDate")
    private String hotDate;

    /**
     * No-argument constructor that Gson or callers use to build an empty record and fill it
     * afterwards.
     */
    public Program() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one must go at
     * the same place in the other, or every later value shifts.
     */
    public Program(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.programName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.tsId = in.readString();
        this.showDate = in.readByte() != 0;
        this.description = in.readString();
        this.thumbnail = in.readString();
        this.multiAngle = in.readString();
        this.multiAngleProductId = in.readString();
        // A marker byte of 1 means a list follows; any other value leaves programIcons null, so
        // null and an empty list survive the trip as different values.
        if (in.readByte() == 0x01) {
            this.programIcons = new ArrayList<>();
            // ProgramIcon's class loader is passed so the list elements can be rebuilt.
            in.readList(this.programIcons, ProgramIcon.class.getClassLoader());
        } else {
            this.programIcons = null;
        }
        this.bufferTime = in.readString();
        this.imageMedals = in.readString();
        this.imageCT = in.readString();
        this.hotPointId = in.readString();
        this.time = in.readString();
        this.count = in.readString();
        this.hotTag = in.readString();
        this.hotDate = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild a Program, or an array of them, from a Parcel.
     */
    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    public String getBufferTime() {
        return bufferTime;
    }

    public String getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Treats endTime as Unix seconds: "60" becomes 60000 ms and is printed in the given pattern in
     * the default time zone. A null, non-numeric or badly patterned value prints its stack trace
     * and returns an empty string.
     */
    public String getEndTime(String format) {
        try {
            long millisecond = Long.parseLong(endTime) * 1000;
            return DateTimeFormat.forPattern(format).print(millisecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses the text form and reprints it in the given pattern; any parse or pattern failure
     * returns an empty string.
     */
    public String getEndTime2(String format) { // endTime is yyyy-MM-dd HH:mm:ss
        try {
            DateTime dt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(endTime);
            return DateTimeFormat.forPattern(format).print(dt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null instead of an empty string when endTime is missing or not numeric, so callers
     * must check.
     */
    public DateTime getEndTimeAsDateTime() {
        try {
            // Parsed as seconds and multiplied by 1000 before building the DateTime, so "90" is
            // 90000 ms after the epoch.
            Long millisecond = Long.parseLong(endTime) * 1000;
            return new DateTime(millisecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Text-form counterpart of getEndTimeAsDateTime, also null on failure.
     */
    public DateTime getEndTimeAsDateTime2() {
        try {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getHotDate() {
        return hotDate;
    }

    public String getHotPointId() {
        return hotPointId;
    }

    public String getHotTag() {
        return hotTag;
    }

    public String getId() {
        return id;
    }

    public String getImageCT() {
        return imageCT;
    }

    public String getImageMedals() {
        return imageMedals;
    }

    public String getMultiAngle() {
        return multiAngle;
    }

    public String getMultiAngleProductId() {
        return multiAngleProductId;
    }

    /**
     * Prefers programName unless it is null or empty; then returns name, which may itself be null.
     */
    public String getName() {
        return !TextUtils.isEmpty(programName) ? programName : name;
    }

    public List<ProgramIcon> getProgramIcons() {
        return programIcons;
    }

    public String getProgramName() {
        return programName;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Same seconds-to-pattern conversion as getEndTime(String), applied to startTime.
     */
    public String getStartTime(String format) {
        try {
            long millisecond = Long.parseLong(startTime) * 1000;
            return DateTimeFormat.forPattern(format).print(millisecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Empty string on any failure, as with getEndTime2.
     */
    public String getStartTime2(String format) { // startTime is yyyy-MM-dd HH:mm:ss
        try {
            DateTime dt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(startTime);
            return DateTimeFormat.forPattern(format).print(dt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null when startTime is missing or not numeric; isLive and noAvailable depend on this.
     */
    public DateTime getStartTimeAsDateTime() {
        try {
            Long millisecond = Long.parseLong(startTime) * 1000;
            return new DateTime(millisecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Text-form start time, null on failure.
     */
    public DateTime getStartTimeAsDateTime2() {
        try {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTime() {
        return time;
    }

    /**
     * Reads time as a duration in seconds, formatted in UTC so the zone cannot shift it; "3661"
     * shows as 01:01:01. A day or more wraps around. A null or non-numeric time throws here.
     */
    public String getTimeAsDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(this.getTimeMsAsLong()));
    }

    /**
     * Converts the seconds in time to milliseconds with no catch, so a null or non-numeric time
     * throws NumberFormatException to the caller.
     */
    public Long getTimeMsAsLong() {
        return Long.parseLong(time) * 1000;
    }

    public String getTsId() {
        return tsId;
    }

    /**
     * False for both a null and an empty tsId.
     */
    public boolean hasTsId() {
        return !TextUtils.isEmpty(tsId);
    }

    public boolean isLive() { // startTime < Time < EndTime
        try {
            DateTime now = new DateTime();
            DateTime start = getStartTimeAsDateTime();
            DateTime end = getEndTimeAsDateTime();
            // Both comparisons are strict, so the exact start instant is not live. A missing end
            // time always gives false: either the first test already fails, or end.isAfter throws
            // and the catch returns false.
            return now.isAfter(start) && end.isAfter(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only the exact string 1 counts; null or any other text is false.
     */
    public boolean isMultiAngle() {
        return "1".equals(multiAngle);
    }

    public boolean isReplayable() { // endTime < Time
        try {
            DateTime now = new DateTime();
            // A missing or non-numeric end time makes this throw a NullPointerException, which the
            // catch turns into false.
            return getEndTimeAsDateTime().isBefore(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public boolean noAvailable() { // Time < startTime
        try {
            DateTime now = new DateTime();
            // A missing start time is handled the same way: the exception is caught and false is
            // returned.
            return getStartTimeAsDateTime().isAfter(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMultiAngle(String multiAngle) {
        this.multiAngle = multiAngle;
    }

    public void setMultiAngleProductId(String multiAngleProductId) {
        this.multiAngleProductId = multiAngleProductId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTsId(String tsId) {
        this.tsId = tsId;
    }

    /**
     * Lists every field, including programIcons through the list's own toString.
     */
    @Override
    public String toString() {
        return "Program{"
                + "id='" + id + '\''
                + ", name='" + name + '\''
                + ", programName='" + programName + '\''
                + ", startTime='" + startTime + '\''
                + ", endTime='" + endTime + '\''
                + ", tsId='" + tsId + '\''
                + ", showDate=" + showDate
                + ", description='" + description + '\''
                + ", thumbnail='" + thumbnail + '\''
                + ", multiAngle='" + multiAngle + '\''
                + ", multiAngleProductId='" + multiAngleProductId + '\''
                + ", programIcons='" + programIcons + '\''
                + ", bufferTime='" + bufferTime + '\''
                + ", imageMedals='" + imageMedals + '\''
                + ", imageCT='" + imageCT + '\''
                + ", hotPointId='" + hotPointId + '\''
                + ", time='" + time + '\''
                + ", count='" + count + '\''
                + ", hotTag='" + hotTag + '\''
                + ", hotDate='" + hotDate
                + '}';
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.programName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.tsId);
        // Written as 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte((byte)(this.showDate ? 0x01 : 0x00));
        dest.writeString(this.description);
        dest.writeString(this.thumbnail);
        dest.writeString(this.multiAngle);
        dest.writeString(this.multiAngleProductId);
        // Must stay in step with the marker check in the parcel constructor.
        if (this.programIcons == null) {
            dest.writeByte((byte)(0x00));
        } else {
            dest.writeByte((byte)(0x01));
            dest.writeList(this.programIcons);
        }
        dest.writeString(this.bufferTime);
        dest.writeString(this.imageMedals);
        dest.writeString(this.imageCT);
        dest.writeString(this.hotPointId);
        dest.writeString(this.time);
        dest.writeString(this.count);
        dest.writeString(this.hotTag);
        dest.writeString(this.hotDate);
    }
}
