/*
 * Finds the byte position for a target time by repeated probes that narrow a range. startSegment
 * opens a SeekOperation bounded by the SeekTable's floor and ceiling. Each seek call then narrows
 * it with reader.search until the range is small, a match is found or a probe is too far off. seek
 * returns 0 when the input already sits at the answer and 1 when the caller must move to
 * valueHolder2.value. A far probe keeps the segment open.
 */
package unnamed;

public final class StreamSeeker {
    /**
     * Null when no seek is open. startSegment sets it, and seek clears it when it finishes.
     */
    public SeekOperation currentSegment;
    public final int minSegmentSize;
    public final TimestampReader reader;
    public final SeekTable seekTable;

    public StreamSeeker(final TimeConverter timeConverter, final TimestampReader reader, final long n, final long n2, final long n3, final long n4, final long n5, final int minSegmentSize) {
        this.reader = reader;
        this.minSegmentSize = minSegmentSize;
        this.seekTable = new SeekTable(timeConverter, n, n2, n3, n4, n5);
    }

    public static int readIntBigEndian(final int n, final byte[] array) {
        // Masking with 0xFF stops sign extension. Bytes 01 02 03 04 at n give 0x01020304, and n+3
        // must lie inside the array.
        return ((array[n] & 0xFF) << 24 | (array[n + 1] & 0xFF) << 16 | (array[n + 2] & 0xFF) << 8 | (array[n + 3] & 0xFF));
    }

    public static int seekToPosition(final ExtractorInput extractorInput, final long position, final ValueHolder2 valueHolder2) {
        if (position == extractorInput.getPosition()) {
            return 0;
        }
        valueHolder2.value = position;
        return 1;
    }

    public int seek(final ExtractorInput extractorInput, final ValueHolder2 valueHolder2) {
        long nextPosition;
        while (true) {
            final SeekOperation currentSegment = this.currentSegment;
            Checks.checkNotNull(currentSegment);
            final long floorPosition = currentSegment.floorPosition;
            final long ceilingPosition = currentSegment.ceilingPosition;
            nextPosition = currentSegment.nextPosition;
            // Once the span is at most minSegmentSize bytes, the search stops and settles on the
            // floor position.
            if (ceilingPosition - floorPosition <= this.minSegmentSize) {
                this.currentSegment = null;
                this.reader.finishSeek();
                return seekToPosition(extractorInput, floorPosition, valueHolder2);
            }
            final long n = nextPosition - extractorInput.getPosition();
            // Too far away to skip within the input; request a reposition instead
            if (n < 0L || n > 262144L) {
                return seekToPosition(extractorInput, nextPosition, valueHolder2);
            }
            extractorInput.v((int)n);
            extractorInput.u();
            // In the updates below, sunrise is used as a time and sunset as a byte position.
            final SunCalc b = this.reader.search(extractorInput, currentSegment.streamTargetTime);
            final int status = b.status;
            final long sunrise = b.sunrise;
            final long i = b.sunset;
            // -3 leaves the loop and finishes at the probe position read before this search.
            if (status == -3) {
                break;
            }
            // -2 raises the floor to the found time and position and -1 lowers the ceiling. Each
            // then recomputes the next probe from the narrowed range and loops.
            if (status == -2) {
                currentSegment.floorTime = sunrise;
                currentSegment.floorPosition = i;
                currentSegment.nextPosition = SeekOperation.nextSearchPosition(currentSegment.streamTargetTime, sunrise, currentSegment.ceilingTime, i, currentSegment.ceilingPosition, currentSegment.bytesPerFrame);
            }
            else if (status == -1) {
                currentSegment.ceilingTime = sunrise;
                currentSegment.ceilingPosition = i;
                currentSegment.nextPosition = SeekOperation.nextSearchPosition(currentSegment.streamTargetTime, currentSegment.floorTime, sunrise, currentSegment.floorPosition, i, currentSegment.bytesPerFrame);
            }
            else {
                // A status outside -3 to 0 is reported and returns 0 without clearing the segment
                // or calling finishSeek.
                if (status != 0) {
                    Diagnostics.report("Invalid case");
                    return 0;
                }
                final long n2 = i - extractorInput.getPosition();
                // The same 262144-byte (256 KiB) window as above decides whether the input's v
                // call gets this distance.
                if (n2 >= 0L && n2 <= 262144L) {
                    extractorInput.v((int)n2);
                }
                this.currentSegment = null;
                this.reader.finishSeek();
                return seekToPosition(extractorInput, i, valueHolder2);
            }
        }
        this.currentSegment = null;
        this.reader.finishSeek();
        return seekToPosition(extractorInput, nextPosition, valueHolder2);
    }

    public void startSegment(final long n) {
        final SeekOperation currentSegment = this.currentSegment;
        // Seeking again to the same target keeps the open segment and its narrowed bounds.
        if (currentSegment != null && currentSegment.targetTime == n) {
            return;
        }
        // A new target starts from the SeekTable's full bounds, with the target converted to
        // stream time.
        this.currentSegment = new SeekOperation(n, this.seekTable.timeConverter.toStreamTime(n), this.seekTable.floorTime, this.seekTable.ceilingTime, this.seekTable.floorPosition, this.seekTable.ceilingPosition);
    }
}
