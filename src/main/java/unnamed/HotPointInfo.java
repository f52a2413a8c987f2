package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hot point of a catch-up programme: the time in ms from its start.
 */
public class HotPointInfo implements Serializable {
    @SerializedName("timeMs")
    private String timeMs;

    public long getTimeMsAsLong() {
        try {
            return Long.parseLong(timeMs);
        } catch (Exception e) {
            return 0L;
        }
    }

    @SerializedName("hotPointId")
    private String hotPointId;
    @SerializedName("name")
    private String name;

    /** The id that a click on the hot point is logged with (setUserLog clickRecordHotpoint). */
    public String getHotPointId() {
        return hotPointId;
    }

    /** The hot point's caption in the player's hot-point strip. */
    public String getName() {
        return name;
    }

    /** The time from the programme's start as H:mm:ss (mm:ss under an hour). */
    public String getTimeAsDateFormat() {
        long seconds = getTimeMsAsLong() / 1000L;
        long hours = seconds / 3600L;
        String time = String.format(java.util.Locale.ROOT, "%02d:%02d", (seconds / 60L) % 60L, seconds % 60L);
        return hours > 0 ? hours + ":" + time : time;
    }
}
