/*
 * Loads one chunk by feeding bytes from a data source into an extractor until the extractor stops
 * or the task is cancelled. Progress is kept in loadPosition, so a later load call resumes where
 * the previous one ended.
 */
package unnamed;

import java.io.IOException;

public final class ExtractorLoadTask extends LoadableChunk {
    public final ChunkExtractorOutput extractor;
    public TaggedHolder2 manifest;
    /**
     * Volatile, so a cancel issued on another thread is seen by the read loop.
     */
    public volatile boolean cancelled;
    public long loadPosition;

    public ExtractorLoadTask(ReadableSource dataSource, DataSpec dataSpec, CaptionFormat trackFormat, int trackSelectionReason, Object trackSelectionData, ChunkExtractorOutput extractor) {
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        // Only a fresh load, with nothing read yet, positions the extractor with the manifest; a
        // resumed load keeps the extractor's state.
        if (loadPosition == 0L) {
            ChunkExtractorOutput trackOutput = extractor;
            trackOutput.seek(manifest, -9223372036854775807L, -9223372036854775807L);
        }

        try {
            // Narrows the request to start at loadPosition, so a resumed load skips the bytes it
            // already read.
            DataSpec loadDataSpec = super.dataSpec.subrange(loadPosition);
            CountingSource dataSource = source;
            SourceInput reader =
                new SourceInput(dataSource, loadDataSpec.position, dataSource.open(loadDataSpec));

            try {
                // Keep reading while the extractor reports that it should continue.
                while (!cancelled) {
                    int result = extractor.output.read(reader, ChunkExtractorOutput.PAYLOAD_READER_FACTORY);
                    Assertions.n(result != 1);
                    // Any non-zero result ends the loop.
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // This runs even on error or cancel and stores the bytes read relative to the
                // chunk start: a start of 1000 with the reader at 1500 gives 500.
                loadPosition = reader.position - super.dataSpec.position;
                SeekMap seekMap = extractor.trackSeekMap;
            }
        } finally {
            // The source is closed whether reading finished, was cancelled or threw.
            FieldComparator.closeQuietly(this.source);
        }
    }
}
