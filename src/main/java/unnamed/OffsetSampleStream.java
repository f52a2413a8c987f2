/*
 * Wraps a SampleStream and shifts its timeline by offsetUs. Times passed down have the offset
 * removed, and buffer times read back have it added. Error checks and readiness pass through
 * unchanged.
 */
package unnamed;

public final class OffsetSampleStream implements SampleStream {
    public final long offsetUs;
    public final SampleStream upstream;

    public OffsetSampleStream(SampleStream upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void maybeThrowError() {
        this.upstream.maybeThrowError();
    }

    @Override
    public final boolean isReady() {
        return this.upstream.isReady();
    }

    @Override
    public final int skipData(long timeUs) {
        // Example: with offset 1,000,000, skipData(3,000,000) asks upstream to skip to 2,000,000.
        return this.upstream.skipData(timeUs - this.offsetUs);
    }

    @Override
    public final int readData(TaggedHolder2 formatHolder, DecoderBuffer buffer, int readFlags) {
        int result = this.upstream.readData(formatHolder, buffer, readFlags);
        // Only a -4 result shifts the buffer's time, e.g. 500,000 becomes 1,500,000; any other
        // result is returned untouched.
        if (result == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return result;
    }
}
