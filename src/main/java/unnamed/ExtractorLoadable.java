/*
 * Loads one track's media: on first use it builds a source for the track type, posts a task with
 * its label to a handler, and wraps the source in an input and an extractor. It then reads
 * repeatedly until the extractor returns -1 or release() sets the cancel flag. Seek requests
 * arrive through the volatile seek fields and are applied inside the loop before the next read.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Objects;

public final class ExtractorLoadable implements Loadable2 {


    public final int trackType;
    public Titled source;
    public final ExtractorHolder extractorHolder;
    public final CallbackDispatcher loadListener;
    public Extractor extractor;
    public final PopupHolder statsCollector;
    public final Handler playerHandler;
    public final AppHelpers allocator;
    public ExtractorInput extractorInput;

    /**
     * Volatile so a release() or a seek set on another thread is seen by the read loop on its next
     * pass.
     */
    public volatile boolean loadCanceled;
    public volatile long seekPositionUs;
    public volatile long pendingSeekPositionUs;

    public ExtractorLoadable(int trackType, ExtractorHolder extractorsFactory, CallbackDispatcher loadListener, PopupHolder statsCollector, AppHelpers allocator) {
        this.trackType = trackType;
        extractorHolder = extractorsFactory;
        this.loadListener = loadListener;
        this.statsCollector = statsCollector;
        playerHandler = FlagRegistry.createHandler(null);
        this.allocator = allocator;
        // TIME_UNSET marks no pending seek, so the first loop pass reads without seeking.
        this.seekPositionUs = C.TIME_UNSET;
    }

    @Override
    public final void load() throws ParserException, DataSourceException, InterruptedIOException, UnsupportedEncodingException {
        int result = -1;

        // A cancel flag left set before this call is cleared, so only a release() made during this
        // load stops the loop.
        if (loadCanceled) {
            loadCanceled = false;
        }
        try {
            // Setup runs only when no source is held; a source kept by the finally block is reused
            // on the next load() together with its existing input and extractor.
            if (source == null) {
                source = allocator.buildChunk(trackType);
                String label = source.getLabel();
                Titled dataSource = source;
                TaskRunnable5 loadTask = new TaskRunnable5(13, this, label, dataSource);
                playerHandler.post(loadTask);
                long startPosition = 0;
                extractorInput = new ExtractorInput(
                        Objects.requireNonNull(source),
                        startPosition,
                        -1L);
                extractor = new Extractor(
                        extractorHolder.factory,
                        trackType);
                Extractor extractorInstance = extractor;
                extractorInstance.init(statsCollector);
            }
            while (!loadCanceled) {
                long position = seekPositionUs;
                // A requested seek is applied once and the marker reset; since seekPositionUs is
                // read before pendingSeekPositionUs, a writer that sets pendingSeekPositionUs
                // first ensures the loop sees both values together.
                if (position != C.TIME_UNSET) {
                    Extractor extractorInstance = extractor;
                    extractorInstance.getClass();
                    extractorInstance.seek(pendingSeekPositionUs, seekPositionUs);
                    seekPositionUs = C.TIME_UNSET;
                }
                Extractor extractorInstance = extractor;
                extractorInstance.getClass();
                ExtractorInput extractorInput = this.extractorInput;
                extractorInput.getClass();
                ValueHolder2 positionHolder = new ValueHolder2();
                result = extractorInstance.read(extractorInput, positionHolder);

                // -1 from read() ends the load; any other result loops for another read.
                if (result == -1) {
                    break;
                }
            }
            loadCanceled = false;
        } finally {
            Titled currentSource = source;
            currentSource.getClass();
            boolean shouldClose = currentSource.isEnabled();
            if (shouldClose) {
                FieldComparator.close(source);
                source = null;
            }
        }
    }

    @Override
    public final void release() {
        // Only sets the flag; the loop stops after its current read returns.
        loadCanceled = true;
    }
}
