/*
 * Holds one playback bookmark (content id, time, percent, series number, display volume), with
 * every field kept as a string and mapped from JSON keys by Gson's SerializedName. It is
 * Parcelable, and the parcel constructor reads fields in the same order writeToParcel writes them.
 * Helper getters turn the string percent and time into numbers and fall back to zero on bad input.
 * The nested BookmarkList adds a list of bookmarks after OttResponse's own parcel data and uses a
 * flag byte so that null stays distinct from an empty list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Bookmark implements Parcelable {
    public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
        @Override
        public Bookmark createFromParcel(Parcel in) {
            return new Bookmark(in);
        }

        @Override
        public Bookmark[] newArray(int size) {
            return new Bookmark[size];
        }
    };

    @SerializedName("contentPk")
    private String contentId;
    @SerializedName("time")
    private String time;
    @SerializedName("percent")
    private String percent;
    @SerializedName("seriesNumber")
    private String seriesNumber;
    @SerializedName("displayVolume")
    private String displayVolume;

    public Bookmark() {
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them; reordering either
     * side would shift every field into the wrong slot.
     */
    public Bookmark(Parcel in) {
        contentId = in.readString();
        time = in.readString();
        percent = in.readString();
        seriesNumber = in.readString();
        displayVolume = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Parses percent as a double; null or non-numeric text makes parseDouble throw, the catch
     * swallows it, and the result stays 0.0.
     */
    public double getPercentage() {
        double percentage = 0.0;
        try {
            percentage = Double.parseDouble(percent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return percentage;
    }

    /**
     * Scales the parsed value by 100 and truncates toward zero, so a percent of "0.456" gives 45.6
     * and then 45.
     */
    public int getProgress() {
        return Double.valueOf(getPercentage() * 100).intValue();
    }

    /**
     * Multiplies time by 1000, so "90" gives 90000; an empty or null time gives 0, and non-numeric
     * text throws into the catch, which also returns 0.
     */
    public long getProgressTime() {
        try {
            return (TextUtils.isEmpty(this.time) ? 0 : Long.parseLong(this.time)) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public String getDisplayVolume() {
        return displayVolume;
    }

    public void setDisplayVolume(String displayVolume) {
        this.displayVolume = displayVolume;
    }

    @Override
    public String toString() {
        return "Bookmark{" +
                "contentId='" + contentId + '\'' +
                ", time='" + time + '\'' +
                ", percent='" + percent + '\'' +
                ", seriesNumber='" + seriesNumber + '\'' +
                ", displayVolume='" + displayVolume + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(time);
        dest.writeString(percent);
        dest.writeString(seriesNumber);
        dest.writeString(displayVolume);
    }

    public static class BookmarkList extends OttResponse {

        public static final Creator<BookmarkList> CREATOR = new Creator<BookmarkList>() {
            @Override
            public BookmarkList createFromParcel(Parcel in) {
                return new BookmarkList(in);
            }

            @Override
            public BookmarkList[] newArray(int size) {
                return new BookmarkList[size];
            }
        };
        /**
         * Filled by Gson from the "bookmark" JSON array and left null when that key is absent,
         * which the parcel code preserves.
         */
        @SerializedName("bookmark")
        private List<Bookmark> bookmarks;

        public BookmarkList() {
        }

        /**
         * Calls super first because OttResponse's data comes before the list in the parcel; a flag
         * of 0x01 means a list follows, and any other value leaves bookmarks null.
         */
        public BookmarkList(Parcel in) {
            super(in);
            if (in.readByte() == 0x01) {
                bookmarks = new ArrayList<>();
                in.readList(bookmarks, Bookmark.class.getClassLoader());
            } else {
                bookmarks = null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<Bookmark> getBookmarks() {
            return bookmarks;
        }

        public void setBookmarks(List<Bookmark> bookmarks) {
            this.bookmarks = bookmarks;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the parcel constructor: parent data first, then the flag byte (0x00 for
            // null, 0x01 for present), then the list only when present.
            super.writeToParcel(dest, flags);
            if (bookmarks == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(bookmarks);
            }
        }
    }
}
