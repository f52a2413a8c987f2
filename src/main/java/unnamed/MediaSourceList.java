/*
 * Keeps the ordered list of media source holders that make up a playlist, each with the index of
 * its first window in the combined timeline. Inserts and removals shift firstWindowIndex for every
 * later holder by the affected window count. buildTimeline recomputes these indexes before
 * wrapping the list in a TimelineImpl. While enabled, inserted holders are prepared with event and
 * DRM listeners through enableHolder. maybeReleaseHolder releases a holder once it is flagged
 * removed and has no active period ids, and deferredHolders collects holders whose sources are
 * disabled once they become idle.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceList {
    public final PlayerIdHolder analyticsCollector;
    public final SourceFactory factory;
    public final ArrayList holders;
    /**
     * Identity map: periods are matched by reference, not by equals.
     */
    public final IdentityHashMap holdersByPeriod;
    public final HashMap holdersByUid;
    public final EventDispatcher bandwidth;
    public final HandlerWrapper clock;
    public final HashSet deferredHolders;
    public final HashMap listenerInfo;
    public MediaTransferInfo transferListener;
    public ShuffleOrder shuffleOrder;
    public boolean enabled;

    public MediaSourceList(SourceFactory factory, EventDispatcher bandwidth, HandlerWrapper clock, PlayerIdHolder analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
        this.factory = factory;
        this.shuffleOrder = new ShuffleOrder();
        this.holdersByPeriod = new IdentityHashMap<>();
        this.holdersByUid = new HashMap<>();
        this.holders = new ArrayList<>();
        this.bandwidth = bandwidth;
        this.clock = clock;
        this.listenerInfo = new HashMap<>();
        this.deferredHolders = new HashSet<>();
    }

    /**
     * Each inserted holder starts at the previous holder's first index plus that holder's window
     * count, and every holder after it shifts up by its own count. Example: inserting a 3-window
     * holder at 1 after a 2-window holder at 0 sets it to 2 and moves the following holder from 2
     * to 5. The new shuffle order is taken only for a non-empty insert; the timeline is rebuilt
     * either way.
     */
    public final Timeline addMediaSources(int index, ArrayList mediaSourcesToInsert, ShuffleOrder shuffleOrder) {
        if (!mediaSourcesToInsert.isEmpty()) {
            this.shuffleOrder = shuffleOrder;
            int insertIndex = index;

            while (insertIndex < mediaSourcesToInsert.size() + index) {
                SourceHolder holder = (SourceHolder) mediaSourcesToInsert.get(insertIndex - index);
                if (insertIndex > 0) {
                    SourceHolder previous = (SourceHolder) this.holders.get(insertIndex - 1);
                    ForwardingTimeline previousTimeline = previous.mediaSource.forwardingTimeline;
                    int previousFirstWindow = previous.firstWindowIndex;
                    holder.firstWindowIndex = previousTimeline.timeline.getWindowCount() + previousFirstWindow;
                    holder.removed = false;
                    holder.activeIds.clear();
                } else {
                    holder.firstWindowIndex = 0;
                    holder.removed = false;
                    holder.activeIds.clear();
                }

                int windowCount = holder.mediaSource.forwardingTimeline.timeline.getWindowCount();
                int shiftIndex = insertIndex;

                // Shift the first window index of all following holders.
                while (shiftIndex < this.holders.size()) {
                    ((SourceHolder) this.holders.get(shiftIndex)).firstWindowIndex += windowCount;
                    ++shiftIndex;
                }

                this.holders.add(insertIndex, holder);
                this.holdersByUid.put(holder.uid, holder);
                // When enabled, the holder is prepared at once. With no periods mapped yet it is
                // deferred; otherwise its source is disabled right after preparation.
                if (this.enabled) {
                    this.enableHolder(holder);
                    if (this.holdersByPeriod.isEmpty()) {
                        this.deferredHolders.add(holder);
                    } else {
                        SourceAndListener info = (SourceAndListener) this.listenerInfo.get(holder);
                        if (info != null) {
                            info.mediaSource.disable(info.caller);
                        }
                    }
                }

                ++insertIndex;
            }
        }

        return this.buildTimeline();
    }

    /**
     * Recomputes every firstWindowIndex from zero as a running sum of window counts; counts 2, 3
     * and 1 give 0, 2 and 5.
     */
    public final Timeline buildTimeline() {
        if (this.holders.isEmpty()) {
            return Timeline.EMPTY;
        } else {
            int windowOffset = 0;

            for (int i = 0; i < this.holders.size(); i++) {
                SourceHolder mediaSourceHolder = (SourceHolder) this.holders.get(i);
                mediaSourceHolder.firstWindowIndex = windowOffset;
                windowOffset = windowOffset + mediaSourceHolder.mediaSource.forwardingTimeline.timeline.getWindowCount();
            }

            return new TimelineImpl(this.holders, this.shuffleOrder);
        }
    }

    /**
     * Disables and drops each deferred holder whose activeIds is empty, and keeps busy holders for
     * a later pass. Removal goes through the iterator so the set can be changed while it is
     * walked.
     */
    public final void releaseUnusedHolders() {
        Iterator iterator = this.deferredHolders.iterator();

        while (iterator.hasNext()) {
            SourceHolder holder = (SourceHolder) iterator.next();
            if (holder.activeIds.isEmpty()) {
                SourceAndListener info = (SourceAndListener) this.listenerInfo.get(holder);
                if (info != null) {
                    info.mediaSource.disable(info.caller);
                }

                iterator.remove();
            }
        }

    }

    /**
     * Acts only on a holder that is both removed and idle. It releases the source, unregisters the
     * forwarding listener from regular and DRM events, and forgets the holder. getClass() throws
     * if the holder has no listener entry.
     */
    public final void maybeReleaseHolder(SourceHolder holder) {
        if (holder.removed && holder.activeIds.isEmpty()) {
            SourceAndListener info = (SourceAndListener) this.listenerInfo.remove(holder);
            info.getClass();
            ForwardingEventListener eventListener = info.eventListener;
            BaseMediaSource mediaSource = info.mediaSource;
            mediaSource.releaseSource(info.caller);
            mediaSource.removeDrmEventListener(eventListener);
            mediaSource.removeEventListener(eventListener);
            this.deferredHolders.remove(holder);
        }
    }

    /**
     * Registers one ForwardingEventListener on both the source's event and DRM listener lists,
     * each with its own handler, then prepares the source. The listener entry is stored and
     * registered before prepareSource, so callbacks raised during preparation already find it.
     */
    public final void enableHolder(SourceHolder holder) {
        BaseMediaSource mediaSource = holder.mediaSource;
        SourceInfoCaller caller = new SourceInfoCaller(this);
        ForwardingEventListener listener = new ForwardingEventListener(this, holder);
        SourceAndListener listenerInfo = new SourceAndListener(mediaSource, caller, listener);
        this.listenerInfo.put(holder, listenerInfo);
        Handler eventHandler = FlagRegistry.createHandler(null);
        CopyOnWriteArrayList eventListeners = (CopyOnWriteArrayList) mediaSource.events.listeners;
        EventListenerEntry eventEntry = new EventListenerEntry();
        eventEntry.handler = eventHandler;
        eventEntry.listener = listener;
        eventListeners.add(eventEntry);
        Handler drmHandler = FlagRegistry.createHandler(null);
        CopyOnWriteArrayList drmListeners = mediaSource.drmEvents.listeners;
        DrmListenerEntry drmEntry = new DrmListenerEntry();
        drmEntry.handler = drmHandler;
        drmEntry.listener = listener;
        drmListeners.add(drmEntry);
        mediaSource.prepareSource(caller, this.transferListener, this.analyticsCollector);
    }

    /**
     * getClass() throws for a period that was never mapped. After the period and its id are
     * released, deferred holders are swept only while other periods remain; then the holder itself
     * is released if it is removed and idle.
     */
    public final void removeMediaPeriod(MediaPeriod mediaPeriod) {
        SourceHolder holder = (SourceHolder) this.holdersByPeriod.remove(mediaPeriod);
        holder.getClass();
        holder.mediaSource.releasePeriod(mediaPeriod);
        holder.activeIds.remove(((DeferredMediaPeriod) mediaPeriod).id);
        if (!this.holdersByPeriod.isEmpty()) {
            this.releaseUnusedHolders();
        }

        this.maybeReleaseHolder(holder);
    }

    /**
     * Walks from toIndex-1 down to fromIndex, so each removal leaves the indexes still to visit in
     * place; removing 1 to 3 takes index 2, then 1. Later holders shift down by the removed window
     * count. Sources are released only while enabled; otherwise the holder is just flagged
     * removed.
     */
    public final void removeMediaSourceRange(int fromIndex, int toIndex) {

        for (int removeIndex = toIndex - 1; removeIndex >= fromIndex; --removeIndex) {
            SourceHolder holder = (SourceHolder) this.holders.remove(removeIndex);
            this.holdersByUid.remove(holder.uid);
            int windowShift = -holder.mediaSource.forwardingTimeline.timeline.getWindowCount();

            for (int shiftIndex = removeIndex; shiftIndex < this.holders.size(); ++shiftIndex) {
                ((SourceHolder) this.holders.get(shiftIndex)).firstWindowIndex += windowShift;
            }

            holder.removed = true;
            if (this.enabled) {
                this.maybeReleaseHolder(holder);
            }
        }
    }
}
