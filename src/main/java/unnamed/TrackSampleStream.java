/*
 * Gives one track of a SampleSourcePeriod as a stream, with every call going to the period's
 * sample queue at trackIndex. Reads and skips return nothing while the period suppresses reads.
 * Otherwise they first report the track's format, and they ask the period for a deferred retry
 * when nothing came out. Error checks go from the queue, to the loader's fatal error, to the
 * current load task's error count.
 */
package unnamed;

import java.io.IOException;

public final class TrackSampleStream implements SampleStream {
    public final int trackIndex;

    public final SampleSourcePeriod owner;

    public TrackSampleStream(SampleSourcePeriod owner,int trackIndex) {
        this.owner = owner;
        this.trackIndex = trackIndex;
    }

    @Override
    public final void maybeThrowError() throws IOException {
        SampleSourcePeriod period = this.owner;
        int track = this.trackIndex;
        period.sampleQueues[track].maybeThrowError();
        BackendRequest loader = period.loader;
        // 0x80000000 is treated as a marker that means the task's own defaultRetryCount is used
        // instead.
        int minRetryCount = period.errorPolicy.getMinimumRetryCount(period.dataType);
        IOException fatalError = (IOException) loader.error;
        if (fatalError != null) {
            throw fatalError;
        } else {
            LoadTask task = (LoadTask) loader.task;
            if (task != null) {
                if (minRetryCount == 0x80000000) {
                    minRetryCount = task.defaultRetryCount;
                }

                IOException currentError = task.currentError;
                if (currentError != null) {
                    // Only errors past the retry limit are thrown: with a limit of 3, errorCount 3
                    // keeps retrying and errorCount 4 throws.
                    if (task.errorCount > minRetryCount) {
                        throw currentError;
                    }
                }
            }
        }
    }

    @Override
    public final boolean isReady() {
        boolean ready = false;
        SampleSourcePeriod period = this.owner;
        if (!period.isReadSuppressed()) {
            int track = this.trackIndex;
            if (period.sampleQueues[track].isReady(period.loadingFinished)) {
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public final int readData(TaggedHolder2 formatHolder, DecoderBuffer buffer, int readFlags) {
        SampleSourcePeriod period = this.owner;
        if (period.isReadSuppressed()) {
            // -3 is the same code the queue returns when it yields nothing; here it is returned
            // without touching the queue or starting a retry.
            return -3;
        }
        int track = this.trackIndex;
        period.notifyTrackFormat(track);
        int result = period.sampleQueues[track].read(formatHolder, buffer, readFlags, period.loadingFinished);
        if (result == -3) {
            period.startDeferredRetry(this.trackIndex);
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        int skipped = 0;
        SampleSourcePeriod period = this.owner;
        if (period.isReadSuppressed()) {
            return skipped;
        }
        int track = this.trackIndex;
        period.notifyTrackFormat(track);
        TrackSampleQueue queue = period.sampleQueues[track];
        skipped = queue.getSkipCount(positionUs, period.loadingFinished);
        queue.skip(skipped);
        // Nothing skipped asks the period to retry this track later, as readData does for -3.
        if (skipped == 0) {
            period.startDeferredRetry(track);
        }
        return skipped;
    }
}
