/*
 * Maps between time and byte position for a stream read at one fixed bitrate in bits per second. A
 * byte offset from dataStartAbsolute corresponds to offset * 8,000,000 / bitrate microseconds. The
 * constructor derives data size and duration once, with a streamEnd of -1 meaning the length is
 * unknown. getSeekPoints turns a time into one or two block-aligned byte positions. With unknown
 * length, seeking is offered only when isCbr is set.
 */
package unnamed;

public final class SeekableVbrStream implements PlaybackPosition, SeekMap {

    public final int blockSize;
    public final int bitrate;
    public final long dataEnd;
    public final long dataSize;
    public final long dataStartAbsolute;
    public final boolean isCbr;
    public final long durationUs;
    public final long firstFramePosition;
    public final int averageBitrate;
    public final int frameSize;
    public final boolean allowSeeksIfLengthUnknown;
    public final long dataEndPosition;

    @Override
    public long getDurationMillis() {
        return this.dataEndPosition;
    }

    @Override
    public long getOffsetAt(long position) {
        // Converts a byte position to microseconds from the data start; positions before
        // dataStartAbsolute give 0.
        return Math.max(0L, position - this.dataStartAbsolute) * 8000000 / this.bitrate;
    }

    @Override
    public boolean isSeekable() {
        return this.dataSize != -1 || this.isCbr;
    }

    @Override
    public int getTrackCount() {
        return this.averageBitrate;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public SeekableVbrStream(long streamEnd, long dataStartAbsolute, int bitrate, int blockSize, boolean isCbr) {
        this.dataEnd = streamEnd;
        this.dataStartAbsolute = dataStartAbsolute;
        // A blockSize of -1 becomes 1, so seeks align to single bytes; frameSize keeps the raw
        // value.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.isCbr = isCbr;
        if (streamEnd == -1) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = streamEnd - dataStartAbsolute;
            // Example: streamEnd 1044, dataStartAbsolute 44 and bitrate 8000 give dataSize 1000
            // and durationUs 1000 * 8,000,000 / 8000 = 1,000,000.
            this.durationUs = (Math.max(0L, this.dataSize) * 8000000L) / bitrate;
        }
        this.firstFramePosition = dataStartAbsolute;
        this.averageBitrate = bitrate;
        this.frameSize = blockSize;
        this.allowSeeksIfLengthUnknown = isCbr;
        this.dataEndPosition = streamEnd == -1 ? -1L : streamEnd;
    }

    @Override
    public SeekMapResult getSeekPoints(long positionUs) {
        long dataSize = this.dataSize;
        long dataStartAbsolute = this.dataStartAbsolute;
        // Unknown length without isCbr: the only point offered is time 0 at the data start.
        if (dataSize == -1 && !this.isCbr) {
            SeekPoint seekPoint = new SeekPoint(0L, dataStartAbsolute);
            return new SeekMapResult(seekPoint, seekPoint);
        }
        int rate = this.bitrate;
        // Example: bitrate 8000, blockSize 100, dataStartAbsolute 44, dataSize 1000 and positionUs
        // 250000 give targetOffset 250, aligned to 200. That yields seekPosition 244 at 200000 us,
        // plus a second point at 344 and 300000 us.
        long targetOffset = (rate * positionUs) / 8000000;
        int step = this.blockSize;
        // Round down to a block boundary, staying inside the data
        long alignedOffset = (targetOffset / step) * step;
        if (dataSize != -1) {
            // Capping at dataSize - step keeps the point at the start of the last full block
            // rather than past the data.
            alignedOffset = Math.min(alignedOffset, dataSize - step);
        }
        long seekPosition = dataStartAbsolute + Math.max(alignedOffset, 0L);
        long seekTimeUs = (Math.max(0L, seekPosition - dataStartAbsolute) * 8000000) / rate;
        SeekPoint firstPoint = new SeekPoint(seekTimeUs, seekPosition);
        // When the aligned point falls before the requested time, a second point one block later
        // brackets it, but only if that point lies before dataEnd.
        if (dataSize != -1 && seekTimeUs < positionUs) {
            long nextPosition = seekPosition + step;
            long end = this.dataEnd;
            if (nextPosition < end) {
                return new SeekMapResult(firstPoint, new SeekPoint((Math.max(0L, nextPosition - dataStartAbsolute) * 8000000) / rate, nextPosition));
            }
        }
        return new SeekMapResult(firstPoint, firstPoint);
    }
}
