/*
 * Builds a media pipeline around a MediaSourceHost and records position changes. The constructor
 * shares the listener with the input and creates a TimestampTracker tied back to this pipeline;
 * updatePosition then writes each new position range to that tracker's writer.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class MediaPipeline {
    public final DecoderFactory buffer;
    public final Executor executor;
    public final l41 clock;
    public final TimestampTracker sync;
    public final MediaSourceHost input;
    public final ArrayDeque pending;
    public long position;
    public FrameDecoder decoder;
    public final MediaListener listener;

    public MediaPipeline(MediaSourceHost input, MediaListener listener) {
        this.input = input;
        input.listener = listener;
        this.listener = listener;
        this.sync = new TimestampTracker(new PopupHolder(this), input);
        this.pending = new ArrayDeque<>();
        DecoderConfig config = new DecoderConfig();
        this.buffer = new DecoderFactory(config);
        // Starts as the unset marker so the first real position always counts as a change.
        this.position = -9223372036854775807L;
        this.clock = l41.y;
        this.executor = new ImmediateExecutor(0);
        this.decoder = new NoOpDecoder();
    }

    // -9223372036854775807L marks an unset time.
    public final void updatePosition(long position, long time) {
        if (position != this.position) {
            TimestampTracker tracker = this.sync;
            CodedFieldWriter writer = tracker.writer;
            long lastPosition = tracker.lastPosition;
            // The range starts just after the tracker's last position, or at 0 when that is unset;
            // for example, last 99 and new 150 gives add(100, 150).
            writer.add(lastPosition == -9223372036854775807L ? 0L : lastPosition + 1L, position);
            this.position = position;
        }
    }
}
