/*
 * Sits between a child media source and its owner, receiving load and DRM events and re-posting
 * them through dispatchers built on the owner's listener lists. Before each event,
 * updateMediaPeriod translates the window index and period id via the owner and swaps in fresh
 * dispatchers when either differs from the ones held; events whose period id cannot be resolved
 * are dropped. Load events also pass through adjustMediaLoadData, which maps their start and end
 * times via the owner, while DRM events are forwarded without load data.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceEventForwarder implements DrmEventListener, MediaEventListener {
    public final MediaSource owner;
    public BufferPool mediaSourceEventDispatcher;
    public ListenerDispatcher drmEventDispatcher;
    /**
     * Uid passed with every resolve call to the owner; it is set once here and never reassigned.
     */
    public final Object mediaPeriodId;

    public MediaSourceEventForwarder(MediaSource owner, Object mediaPeriodId) {
        this.owner = owner;
        // Starts with a dispatcher from the owner for a null period; the first event replaces it
        // if its resolved window or period differs.
        this.mediaSourceEventDispatcher = owner.createBufferPool(/* mediaPeriodId= */ null);
        ListenerDispatcher ownerDrmDispatcher = owner.drmEventDispatcher;
        // The DRM dispatcher starts at window index 0 with no period, built on the owner's DRM
        // listener list, so an event resolving to window 0 with a null period id keeps it.
        this.drmEventDispatcher = new ListenerDispatcher(ownerDrmDispatcher.listeners, 0, null);
        this.mediaPeriodId = mediaPeriodId;
    }

    @Override
    public final void onLoadCompletedWithCount(
            int windowIndex, ChannelEntry mediaPeriodId, ResultSink loadEventInfo, ErrorSink mediaLoadData, int treeIdx) {
        // Same gate as every callback: forward only if the period resolves, then post on the
        // dispatcher just matched to that period.
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            BufferPool eventDispatcher = mediaSourceEventDispatcher;
            ErrorSink correctedMediaLoadData = adjustMediaLoadData(mediaLoadData, mediaPeriodId);
            eventDispatcher.post(new CountedLoadTask(eventDispatcher, loadEventInfo, correctedMediaLoadData, treeIdx));
        }
    }

    /**
     * Returns false only when a non-null period id has no mapping; a null id stays null and always
     * passes, with just the window index translated.
     */
    public final boolean updateMediaPeriod(int windowIndex, ChannelEntry mediaPeriodId) {
        ChannelEntry newMediaPeriodId = null;
        Object mediaPeriodUid = this.mediaPeriodId;
        if (mediaPeriodId != null) {
            newMediaPeriodId = owner.resolveMediaPeriodId(mediaPeriodUid, mediaPeriodId);
            if (newMediaPeriodId == null) {
                return false;
            }
        }
        int newWindowIndex = owner.resolveWindowIndex(windowIndex, mediaPeriodUid);
        // Dispatchers are rebuilt only on change; e.g. consecutive events resolving to window 2
        // and the same period reuse the one built for the first.
        if (mediaSourceEventDispatcher.windowIndex != newWindowIndex
                || !Objects.equals(mediaSourceEventDispatcher.mediaPeriodHolder, newMediaPeriodId)) {
            mediaSourceEventDispatcher =
                    new BufferPool(
                            (CopyOnWriteArrayList) owner.eventDispatcher.listeners, newWindowIndex, newMediaPeriodId);
        }
        // The DRM dispatcher is checked separately, through its flags and executor fields.
        if (drmEventDispatcher.flags != newWindowIndex
                || !Objects.equals(drmEventDispatcher.executor, newMediaPeriodId)) {
            drmEventDispatcher =
                    new ListenerDispatcher(
                            owner.drmEventDispatcher.listeners, newWindowIndex, newMediaPeriodId);
        }
        return true;
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, ChannelEntry mediaPeriodId, ErrorSink mediaLoadData) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            BufferPool eventDispatcher = mediaSourceEventDispatcher;
            ErrorSink correctedMediaLoadData = adjustMediaLoadData(mediaLoadData, mediaPeriodId);
            eventDispatcher.post((new Callback(21, eventDispatcher, correctedMediaLoadData)));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, ChannelEntry mediaPeriodId, ErrorSink mediaLoadData) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            BufferPool eventDispatcher = mediaSourceEventDispatcher;
            ErrorSink correctedMediaLoadData = adjustMediaLoadData(mediaLoadData, mediaPeriodId);
            // Uses the period held by the dispatcher just matched, not the raw incoming id;
            // getClass() throws if that is null, which happens when the event carried no period
            // id.
            ChannelEntry periodId = (ChannelEntry) eventDispatcher.mediaPeriodHolder;
            periodId.getClass();
            eventDispatcher.post((new ErrorAction(13, eventDispatcher, periodId, correctedMediaLoadData)));
        }
    }

    /**
     * Maps both times via the owner and returns the original object when neither changes; e.g.
     * start 1000 and end 3000 resolving to 1000 and 3500 yields a new ErrorSink with those times
     * and the other fields copied over.
     */
    public final ErrorSink adjustMediaLoadData(
            ErrorSink mediaLoadData, ChannelEntry mediaPeriodId) {
        long mediaStartTimeMs = mediaLoadData.mediaStartMs;
        MediaSource mediaSource = owner;
        Object mediaPeriodUid = this.mediaPeriodId;
        long adjustedMediaStartTimeMs = mediaSource.resolveTimeUs(mediaStartTimeMs, mediaPeriodUid);
        long mediaEndTimeMs = mediaLoadData.mediaEndMs;
        long adjustedMediaEndTimeMs = mediaSource.resolveTimeUs(mediaEndTimeMs, mediaPeriodUid);
        return adjustedMediaStartTimeMs == mediaStartTimeMs && adjustedMediaEndTimeMs == mediaEndTimeMs
                ? mediaLoadData
                : new ErrorSink(
                mediaLoadData.dataType,
                mediaLoadData.trackType,
                (TrackFormat) mediaLoadData.decoderFactory,
                mediaLoadData.trackSelectionReason,
                mediaLoadData.trackSelectionData,
                adjustedMediaStartTimeMs,
                adjustedMediaEndTimeMs);
    }

    @Override
    public final void onDrmSessionError(
            int windowIndex, ChannelEntry mediaPeriodId, Exception error) {
        // DRM callbacks go to drmEventDispatcher and carry no load data, so no time adjustment is
        // made.
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            ListenerDispatcher dispatcher = drmEventDispatcher;
            dispatcher.notifyError(error);
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, ChannelEntry mediaPeriodId, ResultSink loadEventInfo, ErrorSink mediaLoadData) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            BufferPool eventDispatcher = mediaSourceEventDispatcher;
            ErrorSink correctedMediaLoadData = adjustMediaLoadData(mediaLoadData, mediaPeriodId);
            // Started and completed events post the same LoadTask type, differing only in the
            // final int: 1 here and 0 in onLoadCompleted.
            eventDispatcher.post((new LoadTask(eventDispatcher, loadEventInfo, correctedMediaLoadData, 1)));
        }
    }

    @Override
    public final void onDrmSessionStateChanged(int windowIndex, ChannelEntry mediaPeriodId, int eventFlags) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            ListenerDispatcher dispatcher = drmEventDispatcher;
            dispatcher.notifyProgress(eventFlags);
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, ChannelEntry mediaPeriodId, ResultSink loadEventInfo, ErrorSink mediaLoadData) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            BufferPool eventDispatcher = mediaSourceEventDispatcher;
            ErrorSink correctedMediaLoadData = adjustMediaLoadData(mediaLoadData, mediaPeriodId);
            eventDispatcher.post((new LoadTask(eventDispatcher, loadEventInfo, correctedMediaLoadData, 0)));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, ChannelEntry mediaPeriodId, ResultSink loadEventInfo, ErrorSink mediaLoadData, IOException error, boolean wasCanceled) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            BufferPool eventDispatcher = mediaSourceEventDispatcher;
            ErrorSink correctedMediaLoadData = adjustMediaLoadData(mediaLoadData, mediaPeriodId);
            // The error and cancel flag are forwarded unchanged alongside the adjusted load data.
            eventDispatcher.post((new LoadErrorForward(eventDispatcher, loadEventInfo, correctedMediaLoadData, error, wasCanceled)));
        }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, ChannelEntry mediaPeriodId) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            ListenerDispatcher dispatcher = drmEventDispatcher;
            dispatcher.notifyPaused();
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, ChannelEntry mediaPeriodId) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            ListenerDispatcher dispatcher = drmEventDispatcher;
            dispatcher.notifyStarted();
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, ChannelEntry mediaPeriodId) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            ListenerDispatcher dispatcher = drmEventDispatcher;
            dispatcher.notifyStopped();
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, ChannelEntry mediaPeriodId) {
        if (updateMediaPeriod(windowIndex, mediaPeriodId)) {
            ListenerDispatcher dispatcher = drmEventDispatcher;
            dispatcher.notifyCompleted();
        }
    }
}
