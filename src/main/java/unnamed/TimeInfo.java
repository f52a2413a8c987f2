/*
 * Holds a time in microseconds and a flag saying whether it is set; UNSET pairs the sentinel time
 * with false.
 */
package unnamed;

public final class TimeInfo {
    public static final TimeInfo UNSET = new TimeInfo(-9223372036854775807L, false);
    public long timeUs;
    public boolean isSet;
    public TimeInfo(long timeUs, boolean isSet) {
        this.timeUs = timeUs;
        this.isSet = isSet;
    }

    public TimeInfo() {
    }
}
