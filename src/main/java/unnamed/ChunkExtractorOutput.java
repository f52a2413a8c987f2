/*
 * Routes per-track output from an extractor to a sink whose targets can change on each seek.
 * createSlot makes one TrackSlot per track id, records its type, and binds it either to the output
 * the current holder returns for that type or to the slot's dummy output when no holder is set.
 * seek stores the holder and time that createSlot later reads, initializes the sink on its first
 * call, and on later calls rebinds every existing slot. reset snapshots each slot's format into
 * formats.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

public final class ChunkExtractorOutput implements Host {
    public static final ValueHolder2 PAYLOAD_READER_FACTORY = new ValueHolder2();
    public boolean initialized;
    public final DecoderFactory defaultFormat;
    public TaggedHolder2 seekMap;
    public long seekTimeUs;
    public final OutputSink output;
    public final int primaryTrackType;
    public DecoderFactory[] formats;
    /**
     * Keyed by track id with TrackSlot values; entries are added only by createSlot and nothing
     * here removes them.
     */
    public final SparseArray trackOutputs;
    public nz1 trackSeekMap;
    /**
     * Track type per id, kept alongside trackOutputs so that seek can ask the holder for the
     * matching output when it rebinds a slot.
     */
    private final SparseIntArray trackTypes = new SparseIntArray();

    public ChunkExtractorOutput(OutputSink defaultExtractorOutput, int primaryTrackType, DecoderFactory defaultFormat) {
        this.output = defaultExtractorOutput;
        this.primaryTrackType = primaryTrackType;
        this.defaultFormat = defaultFormat;
        this.trackOutputs = new SparseArray();
    }

    /**
     * The seekTimeUs field is set from presentationTimeUs, which becomes every slot's offset; the
     * seekTimeUs argument only positions the sink.
     */
    public final void seek(TaggedHolder2 taggedHolder, long seekTimeUs, long presentationTimeUs) {
        this.seekMap = taggedHolder;
        this.seekTimeUs = presentationTimeUs;
        if (!this.initialized) {
            output.init(this);
            // On the first call the sink is initialized with this host and sought only when
            // seekTimeUs is not the sentinel -9223372036854775807L; on later calls that sentinel
            // is replaced by 0 and the seek always happens.
            if (seekTimeUs != -9223372036854775807L) {
                output.seek(0L, seekTimeUs);
            }
            this.initialized = true;
            return;
        }
        OutputSink defaultExtractorOutput = output;
        if (seekTimeUs == -9223372036854775807L) {
            seekTimeUs = 0;
        }
        defaultExtractorOutput.seek(0L, seekTimeUs);
        int i = 0;
        while (true) {
            SparseArray<TrackSlot> sparseArray = this.trackOutputs;
            if (i < sparseArray.size()) {
                TrackSlot bindingTrackOutput = sparseArray.valueAt(i);
                // A null holder points every slot at its dummy output. Otherwise each slot is
                // rebound by its track type and re-sent its format if it has one.
                if (taggedHolder == null) {
                    bindingTrackOutput.output = bindingTrackOutput.dummyOutput;
                } else {
                    bindingTrackOutput.seekOffsetUs = presentationTimeUs;
                    gc2 trackOutput = bindingTrackOutput.output = taggedHolder.findOutputForType(trackTypes.get(sparseArray.keyAt(i)));
                    DecoderFactory format = bindingTrackOutput.format;
                    if (format != null) {
                        trackOutput.d(format);
                    }
                }
                i++;
            } else {
                return;
            }
        }
    }

    public final void release() {
        output.release();
    }

    @Override
    public final void reset() {
        // Builds the array in SparseArray index order, which is ascending track id, passing each
        // slot's format to mw0.o before storing it.
        SparseArray<TrackSlot> sparseArray = this.trackOutputs;
        DecoderFactory[] formatArr = new DecoderFactory[sparseArray.size()];
        for (int i = 0; i < sparseArray.size(); i++) {
            DecoderFactory format = sparseArray.valueAt(i).format;
            mw0.o(format);
            formatArr[i] = format;
        }
        this.formats = formatArr;
    }

    @Override
    public final gc2 createSlot(int id, int type) {
        // An existing slot is returned as is, so a repeated call with a different type keeps the
        // first type. A new slot receives defaultFormat only when its type equals
        // primaryTrackType, and is then bound the same way seek binds slots, using the holder and
        // time from the last seek.
        SparseArray<TrackSlot> sparseArray = this.trackOutputs;
        TrackSlot bindingTrackOutput = sparseArray.get(id);
        if (bindingTrackOutput == null) {
            mw0.n(formats == null);
            bindingTrackOutput = new TrackSlot(id, type, type == this.primaryTrackType ? defaultFormat : null);
            TaggedHolder2 taggedHolder2 = this.seekMap;
            long j = this.seekTimeUs;
            if (taggedHolder2 == null) {
                bindingTrackOutput.output = bindingTrackOutput.dummyOutput;
            } else {
                bindingTrackOutput.seekOffsetUs = j;
                gc2 trackOutput = bindingTrackOutput.output = taggedHolder2.findOutputForType(type);
                DecoderFactory format = bindingTrackOutput.format;
                if (format != null) {
                    trackOutput.d(format);
                }
            }
            sparseArray.put(id, bindingTrackOutput);
            trackTypes.put(id, type);
        }
        return bindingTrackOutput;
    }

    @Override
    public final void attach(nz1 trackSeekMap) {
        this.trackSeekMap = trackSeekMap;
    }
}
