/*
 * Wraps a SeekMap through SeekMapWrapper, but reports whatever timestamp its owner currently
 * holds.
 */
package unnamed;

public final class TimestampHolder
        extends SeekMapWrapper {
    public final TimestampSource owner;

    public TimestampHolder(TimestampSource floatMacroHolder, SeekMap seekMap) {
        super(seekMap);
        owner = floatMacroHolder;
    }

    @Override
    public final long getTimestamp() {
        return owner.timestamp;
    }
}
