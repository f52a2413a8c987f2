/*
 * Holds a playback speed and start and end times in microseconds. The no-argument constructor sets
 * all three to fixed negative values, Long.MIN_VALUE + 1 for both times and -Float.MAX_VALUE for
 * the speed. The int constructor leaves them at zero.
 */
package unnamed;

public final class TimingState {
    public float speed;
    public long startTimeUs;
    public long endTimeUs;

    public TimingState() {
        startTimeUs = -9223372036854775807L;
        speed = -3.4028235E38f;
        endTimeUs = -9223372036854775807L;
    }

    // Leaves every field at zero.
    public TimingState(int i) {}
}
