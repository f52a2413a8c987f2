/*
 * A DecoderBuffer of the given size that also carries a duration in milliseconds.
 */
package unnamed;

public final class DurationHolder extends DecoderBuffer {
    public long durationMillis;

    public DurationHolder(int buffersize) {
        super(buffersize);
    }
}
