/*
 * Walks a table of per-entry offsets in step with a second table that assigns a chunk index to
 * runs of entries. Each advance call reads one offset and, at the start of a run, loads that run's
 * chunk index and where the next run begins.
 */
package unnamed;

import androidx.media3.common.ParserException;

public final class SampleTableReader {
    public int chunkIndex;
    public final ByteBuffer2 chunkTable;
    public final boolean is64Bit;
    public long offset;
    public int nextChunkSample;
    public final int sampleCount;
    public final ByteBuffer2 sampleTable;
    public int sampleIndex;
    public int remainingChunks;

    public SampleTableReader(ByteBuffer2 chunkTable, ByteBuffer2 sampleTable, boolean is64Bit) throws ParserException {
        this.chunkTable = chunkTable;
        this.sampleTable = sampleTable;
        this.is64Bit = is64Bit;

        // Both tables are read from byte 12, where the first int is the entry count.
        sampleTable.setPosition(12);
        sampleCount = sampleTable.readInt();

        chunkTable.setPosition(12);
        remainingChunks = chunkTable.readInt();
        // The first run must start at 1, so the first advance (index 0 against nextChunkSample 0)
        // always loads a chunk index.
        AtomicHelper3.checkCondition("first_chunk must be 1", chunkTable.readInt() == 1);
        sampleIndex = -1;
    }

    /** Moves to the next entry; returns false once all entries have been read. */
    public boolean advance() {
        sampleIndex++;
        if (sampleIndex == sampleCount) {
            return false;
        }

        offset = is64Bit ? sampleTable.readLong() : sampleTable.readUnsignedInt();

        if (sampleIndex == nextChunkSample) {
            chunkIndex = chunkTable.readInt();
            chunkTable.skipBytes(4);
            remainingChunks--;
            // Run starts are 1-based: starts 1 and 3 give entries 0 and 1 the first chunk index
            // and entry 2 onward the second; -1 never matches again.
            nextChunkSample = remainingChunks > 0 ? (chunkTable.readInt() - 1) : -1;
        }

        return true;
    }
}
