/*
 * Reads a media stream through an extractor, reopening the data source at the saved position after
 * each pass until the extractor finishes or release cancels it. load opens the source, parses seek
 * metadata from the response headers, and optionally routes data through a TrackAwareSource. It
 * then initialises the extractor via extractorHolder, applies a pending seek once, and reads in a
 * loop gated by loadCondition. The position carries across passes in positionHolder, while
 * preparation and progress are posted to the owner's handler. release only sets loadCanceled,
 * which load checks between steps.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

public final class ExtractorLoader implements Loadable2 {
    public TrackOutput activeTrack;
    public final MediaPeriodOwner callback;
    public DataSpec dataSpec;
    public final DataSourceWrapper dataSource;
    public final BackendRequest extractorHolder;
    public final ConditionVariable2 loadCondition;
    /**
     * Volatile so that a release from another thread is seen by the loops in load.
     */
    public volatile boolean loadCanceled;
    public final MediaPeriodOwner owner;
    public final ValueHolder2 positionHolder;
    /**
     * Starts true so the first pass seeks the extractor with position and seekTimeUs. It is
     * cleared after that seek, so later passes resume without seeking.
     */
    public boolean seekPending;
    public long seekTimeUs;
    public boolean started;
    public final Uri uri;

    public ExtractorLoader(MediaPeriodOwner source, Uri uri, DataSource baseDataSource, BackendRequest extractorHolder, MediaPeriodOwner callback, ConditionVariable2 loadCondition) {
        this.owner = source;
        this.uri = uri;
        this.dataSource = new DataSourceWrapper(baseDataSource);
        this.extractorHolder = extractorHolder;
        this.callback = callback;
        this.loadCondition = loadCondition;
        this.positionHolder = new ValueHolder2();
        this.seekPending = true;
        // Increments a shared counter for every loader created.
        ResultSink.instanceCount.getAndIncrement();
        this.dataSpec = buildDataSpec(0L);
    }

    /**
     * Builds a request that starts at the given byte offset with length -1 and uses the owner's
     * stream key. checkNotNull throws if uri is null.
     */
    public final DataSpec buildDataSpec(long position) {
        Map emptyHeaders = Collections.EMPTY_MAP;
        String key = this.owner.streamKey;
        Map headers = MediaPeriodOwner.DEFAULT_HEADERS;
        Uri uri = this.uri;
        Assertions.checkNotNull(uri, "The uri must be set.");
        return new DataSpec(uri, 0L, 1, null, headers, position, -1L, key, 6);
    }

    @Override
    public final void load() throws IOException {
        int result = 0;
        // Each outer pass opens the source at positionHolder.value and reads until the extractor
        // returns non-zero or the load is canceled. It then saves the position and closes the
        // source.
        while (result == 0 && !this.loadCanceled) {
            canceled:
            {
                try {
                    long position = this.positionHolder.value;
                    this.dataSpec = buildDataSpec(position);
                    long length = this.dataSource.open(this.dataSpec);
                    if (this.loadCanceled) {
                        break canceled;
                    }
                    // A known length becomes an absolute end offset; for example, resuming at 5000
                    // with 20000 bytes gives 25000. A PrepareRunnable is posted to the owner.
                    if (length != -1) {
                        length += position;
                        MediaPeriodOwner mediaPeriodOwner = this.owner;
                        mediaPeriodOwner.handler.post(new PrepareRunnable(mediaPeriodOwner, 0));
                    }
                    MediaPeriodOwner mediaPeriodOwner2 = this.owner;
                    mediaPeriodOwner2.metadata = SeekMetadata.parse(this.dataSource.source.getHeaders());
                    DataSourceWrapper dataSourceWrapper = this.dataSource;
                    SeekMetadata metadata = this.owner.metadata;
                    DataSource extractorDataSource = dataSourceWrapper;
                    // When the metadata carries a trackId other than -1, the source is wrapped and
                    // a track is created and given TRACK_FORMAT.
                    if (metadata != null && metadata.trackId != -1) {
                        extractorDataSource = new TrackAwareSource(dataSourceWrapper, metadata.trackId, this);
                        this.activeTrack = this.owner.track(new TrackRequest(0, true));
                        this.activeTrack.setFormat(MediaPeriodOwner.TRACK_FORMAT);
                    }
                    this.extractorHolder.init(extractorDataSource, this.uri, this.dataSource.source.getHeaders(), position, length, this.callback);
                    MediaPeriodOwner mediaPeriodOwner4 = this.owner;
                    // When metadata was found, a ReloadableExtractor is flagged with needsReset.
                    if (mediaPeriodOwner4.metadata != null) {
                        Extractor extractor = (Extractor) this.extractorHolder.extractor;
                        if (extractor != null && (extractor instanceof ReloadableExtractor)) {
                            ((ReloadableExtractor) extractor).needsReset = true;
                        }
                    }
                    // The seek uses this pass's starting byte position and the requested time.
                    if (this.seekPending) {
                        BackendRequest extractorHolder = this.extractorHolder;
                        long j = this.seekTimeUs;
                        Extractor extractor2 = (Extractor) extractorHolder.extractor;
                        extractor2.seek(position, j);
                        this.seekPending = false;
                    }
                    while (result == 0 && !this.loadCanceled) {
                        try {
                            // Waits on loadCondition before every read. An interrupt is rethrown
                            // as InterruptedIOException so that load still only throws
                            // IOException.
                            this.loadCondition.block();
                        } catch (InterruptedException e) {
                            throw new InterruptedIOException();
                        }
                        BackendRequest extractorHolder2 = this.extractorHolder;
                        Extractor extractor3 = (Extractor) extractorHolder2.extractor;
                        ExtractorInput extractorInput = (ExtractorInput) extractorHolder2.input;
                        result = extractor3.read(extractorInput, this.positionHolder);
                        long position2 = this.extractorHolder.getPosition();
                        // Once more than loadingCheckBytes have been read past the last
                        // checkpoint, the condition closes and an update is posted. The checkpoint
                        // then moves, so the next update needs another loadingCheckBytes.
                        if (position2 > this.owner.loadingCheckBytes + position) {
                            this.loadCondition.close();
                            MediaPeriodOwner mediaPeriodOwner5 = this.owner;
                            mediaPeriodOwner5.handler.post(mediaPeriodOwner5.updateRunnable);
                            position = position2;
                        }
                    }
                } catch (Throwable th) {
                    // On any error the extractor's position is saved unless the last read returned
                    // 1, so a retry resumes where reading stopped. The source is closed before
                    // rethrowing.
                    if (result != 1 && this.extractorHolder.getPosition() != -1) {
                        this.positionHolder.value = this.extractorHolder.getPosition();
                    }
                    FieldComparator.closeQuietly(this.dataSource);
                    throw th;
                }
                // A result of 1 is reset to 0, so the outer loop reopens the source at
                // positionHolder.value, which read was given to update. Any other result saves the
                // extractor position, and the loop then ends on a non-zero result or cancellation.
                if (result == 1) {
                    result = 0;
                } else if (this.extractorHolder.getPosition() != -1) {
                    this.positionHolder.value = this.extractorHolder.getPosition();
                }
                FieldComparator.closeQuietly(this.dataSource);
                continue;
            }
            // Canceled right after the source was opened: keep the reached position and stop.
            if (result != 1 && this.extractorHolder.getPosition() != -1) {
                this.positionHolder.value = this.extractorHolder.getPosition();
            }
            FieldComparator.closeQuietly(this.dataSource);
            return;
        }
    }

    @Override
    public final void release() {
        // Only sets the flag; load notices it at its next check.
        this.loadCanceled = true;
    }
}
