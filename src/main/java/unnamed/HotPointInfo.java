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
}
