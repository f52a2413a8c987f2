/*
 * Reports a fixed duration and a single seek point for a source whose bytes are assumed to play at
 * a constant rate. getDurationUs divides the source's dataSize by its format rate, and
 * getSeekPoints maps a time to a byte offset proportionally within the start and end positions.
 */
package unnamed;

import java.math.BigInteger;

public final class ConstantBitrateSeekMap implements SeekMap {
    public final BitrateSource source;

    public ConstantBitrateSeekMap(BitrateSource source) {
        this.source = source;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        // dataSize is multiplied by one million before dividing by the rate, so the result is in
        // microseconds.
        return (this.source.dataSize * 1000000) / ((long) this.source.format.rate);
    }

    @Override
    public final SeekMapResult getSeekPoints(long timeUs) {
        BitrateSource source = this.source;
        // For example, rate 1000 and timeUs 2,000,000 give scaledTime 2000.
        long scaledTime = source.format.rate * timeUs / 1000000L;
        long startPosition = source.startPosition;
        long endPosition = source.endPosition;
        // BigInteger avoids overflow of the intermediate product
        long targetBytes = ReleaseFlags.clamp(BigInteger.valueOf(scaledTime)
                .multiply(BigInteger.valueOf(endPosition - startPosition))
                .divide(BigInteger.valueOf(source.dataSize)).longValue() + startPosition - 30000L,
                source.startPosition, endPosition - 1L);
        // The same point is returned as both neighbours, so a seek always lands on this one
        // computed offset.
        SeekPoint seekPoint = new SeekPoint(timeUs, targetBytes);
        return new SeekMapResult(seekPoint, seekPoint);
    }
}
