/*
 * Describes one scheduled program: ids, display names, start and end times, description,
 * thumbnail, multi-angle fields and a list of icons, filled by Gson and passed around as a
 * Parcelable. The times are plain strings read in two ways: methods without a "2" suffix treat
 * them as whole seconds since the epoch, while the "2" methods parse them as "yyyy-MM-dd HH:mm:ss"
 * text. isLive, isReplayable and noAvailable compare the seconds-based reading against the current
 * clock, so they depend on the data holding epoch seconds. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Program implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Preferred display name; getName falls back to name only when this is null or empty.
     */
    @SerializedName("programName")
    private String programName;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("tsId")
    private String tsId;

    /**
     * Unlike the other fields it carries no SerializedName key; in the parcel it is stored as one
     * byte, 1 for true and 0 for false.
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

    /**
     * Icons from the "programIcons" array; there is no setter, so within this class only Gson or
     * the Parcel constructor sets it, and it is null when absent.
     */
    @SerializedName("programIcons")
    private List<ProgramIcon> programIcons;


    public Program() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns programName when it is non-null and non-empty, otherwise name, which may itself be
     * null. Example: programName "" with name "News" gives "News"; programName "Live" gives "Live"
     * whatever name holds. setName only changes the fallback.
     */
    public String getName() {
        return !TextUtils.isEmpty(programName) ? programName : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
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

    public String getTsId() {
        return tsId;
    }

    public void setTsId(String tsId) {
        this.tsId = tsId;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    /**
     * Treats startTime as whole seconds since the epoch: "1500000000" becomes 1500000000000 ms,
     * then a DateTime in the default zone. Null, empty or non-numeric text throws inside the try;
     * the exception is printed and null is returned.
     */
    public DateTime getStartTimeAsDateTime() {
        try {
            Long millis = Long.parseLong(startTime) * 1000;
            return new DateTime(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same seconds-to-milliseconds step, then prints with the caller's Joda pattern; on any
     * failure it returns an empty string, so a caller displaying the result shows blank text
     * instead of null.
     */
    public String getStartTime(String pattern) {
        try {
            Long millis = Long.parseLong(startTime) * 1000;
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
            return formatter.print(millis);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Second reading of startTime, as "yyyy-MM-dd HH:mm:ss" text in the default zone; returns null
     * when the text does not match.
     */
    public DateTime getStartTimeAsDateTime2() {
        try {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(pattern);
            return dateTimeFormatter.parseDateTime(this.startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses startTime as text in that fixed pattern, then reprints it with the caller's pattern,
     * for example keeping only "HH:mm"; failures give an empty string.
     */
    public String getStartTime2(String pattern) {
        try {
            DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(this.startTime);
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
            return formatter.print(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Epoch-seconds reading of endTime, mirroring getStartTimeAsDateTime; null on failure.
     */
    public DateTime getEndTimeAsDateTime() {
        try {
            Long millis = Long.parseLong(endTime) * 1000;
            return new DateTime(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prints the epoch-seconds endTime with the caller's pattern; empty string on failure.
     */
    public String getEndTime(String pattern) {
        try {
            Long millis = Long.parseLong(endTime) * 1000;
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
            return formatter.print(millis);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Text-pattern counterpart of getEndTime(String): parse with the fixed pattern, then print
     * with the caller's; empty string on failure.
     */
    public String getEndTime2(String pattern) {
        try {
            DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(this.endTime);
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
            return formatter.print(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Text-pattern reading of endTime; null on failure.
     */
    public DateTime getEndTimeAsDateTime2() {
        try {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(pattern);
            return dateTimeFormatter.parseDateTime(this.endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only while the current moment lies strictly after the start and strictly before the
     * end, both read as epoch seconds. With start 100 s and end 200 s, a clock at 150 s gives
     * true, while exactly 100 s or 200 s gives false. An unparseable end becomes null, the call on
     * it throws, and the catch returns false.
     */
    public boolean isLive() {
        try {
            DateTime now = DateTime.now();
            DateTime start = getStartTimeAsDateTime();
            DateTime end = getEndTimeAsDateTime();
            return now.isAfter(start) && end.isAfter(now);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True once the end time, read as epoch seconds, is strictly before now; an unreadable end
     * makes the call on null throw, so the result is false.
     */
    public boolean isReplayable() {
        try {
            DateTime now = DateTime.now();
            DateTime end = getEndTimeAsDateTime();
            return end.isBefore(now);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True while the start time is still strictly in the future; it also returns false when
     * startTime cannot be read as seconds.
     */
    public boolean noAvailable() {
        try {
            DateTime now = DateTime.now();
            DateTime start = getStartTimeAsDateTime();
            return start.isAfter(now);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * False for a null tsId as well as an empty one.
     */
    public boolean hasTsId() {
        return !TextUtils.isEmpty(tsId);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMultiAngle() {
        return multiAngle;
    }

    public void setMultiAngle(String multiAngle) {
        this.multiAngle = multiAngle;
    }

    public String getMultiAngleProductId() {
        return multiAngleProductId;
    }

    public void setMultiAngleProductId(String multiAngleProductId) {
        this.multiAngleProductId = multiAngleProductId;
    }

    public List<ProgramIcon> getProgramIcons() {
        return programIcons;
    }

    /**
     * Only the exact string "1" counts; null, "0" and any other text give false.
     */
    public boolean isMultiAngle() {
        return "1".equals(multiAngle);
    }

    @Override
    public String toString() {
        return "Program{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", programName='" + programName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", tsId='" + tsId + '\'' +
                ", showDate=" + showDate +
                ", description='" + description + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", multiAngle='" + multiAngle + '\'' +
                ", multiAngleProductId='" + multiAngleProductId + '\'' +
                ", programIcons='" + programIcons + '\'' +
                '}';
    }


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
        // The boolean goes out as a byte, 1 or 0, and the constructor turns any non-zero byte back
        // into true.
        dest.writeByte(this.showDate ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.thumbnail);
        dest.writeString(this.multiAngle);
        dest.writeString(this.multiAngleProductId);
        // A presence byte lets a null icon list survive the round trip as null instead of coming
        // back as an empty list.
        if (programIcons == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.programIcons);
        }
    }

    protected Program(Parcel in) {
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
        // Only byte 1 rebuilds the list; readList uses ProgramIcon's class loader to create each
        // element.
        if (in.readByte() == 0x01) {
            programIcons = new ArrayList<ProgramIcon>();
            in.readList(programIcons, ProgramIcon.class.getClassLoader());
        } else {
            programIcons = null;
        }
    }

    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
}
