/*
 * Base for a media source shared by several listeners. It tracks which listeners prepared it,
 * which of them are enabled, the looper of the thread that prepared it, and the latest timeline.
 * prepareSource must come first: the first caller binds the looper and starts
 * prepareSourceInternal, and later callers get the stored timeline at once. Subclasses publish
 * timelines through refreshSourceInfo. releaseSource tears all state down through
 * releaseSourceInternal when the last listener leaves.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource {
    /**
     * Enabled subset of the prepared listeners. onEnabled fires when it goes from empty to
     * non-empty, and onDisabled fires on the reverse change.
     */
    public final HashSet enabledListeners = new HashSet(1);
    public final BufferPool eventDispatcher =
            new BufferPool(new CopyOnWriteArrayList(), 0, null);
    /**
     * Every listener that called prepareSource and has not yet released. Each one receives the
     * timelines passed to refreshSourceInfo.
     */
    public final ArrayList eventListeners = new ArrayList(1);
    public final ListenerDispatcher drmManager =
            new ListenerDispatcher();
    public PlayerIdHolder playerId;
    public Looper looper;
    public Timeline timeline;

    /**
     * Hands eventDispatcher's own listener list object, together with the given period id, to the
     * new dispatcher.
     */
    public final BufferPool createEventDispatcher(ChannelEntry mediaPeriodId) {
        return new BufferPool(
                (CopyOnWriteArrayList) this.eventDispatcher.listeners, 0, mediaPeriodId);
    }

    public final void disableListener(ResultListener resultListener) {
        HashSet enabledListeners = this.enabledListeners;
        // Emptiness is recorded before the removal so that onDisabled fires only on a real
        // non-empty to empty change. Removing a listener from an already empty set fires nothing.
        boolean enabledListenerIsEmpty = enabledListeners.isEmpty();
        enabledListeners.remove(resultListener);
        if (!enabledListenerIsEmpty && enabledListeners.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {
    }

    /**
     * 啟用對應到 resultListener 的監聽行為
     */
    public final void enableListener(ResultListener resultListener) {
        // Dereferences looper, so calling this before prepareSource has set it throws
        // NullPointerException.
        this.looper.getClass();
        HashSet enabledListeners = this.enabledListeners;
        boolean isEmpty = enabledListeners.isEmpty();
        enabledListeners.add(resultListener);
        if (isEmpty) {
            onEnabled();
        }
    }

    public void onEnabled() {
    }

    public Timeline getInitialTimeline() {
        return null;
    }

    public boolean isSingleWindow() {
        return true;
    }

    public final void prepareSource(final ResultListener resultListener,
                                    final MediaTransferInfo mediaTransferInfo, final PlayerIdHolder playerId) {
        Looper myLooper = Looper.myLooper();
        final Looper looper = this.looper;
        // Every prepare call must run on the thread whose looper first prepared this source.
        Assertions.check(looper == null || looper == myLooper);
        this.playerId = playerId;
        final Timeline timeline = this.timeline;
        eventListeners.add(resultListener);
        // First caller: binds the looper and enables the listener directly, without calling
        // onEnabled, then starts preparation.
        if (this.looper == null) {
            this.looper = myLooper;
            enabledListeners.add(resultListener);
            prepareSourceInternal(mediaTransferInfo);
            return;
        }
        // Later callers get the stored timeline immediately. If none has arrived yet, they wait
        // for refreshSourceInfo.
        if (timeline != null) {
            enableListener(resultListener);
            resultListener.onResult(this, timeline);
        }
    }

    /**
     * 發布 Timeline 給所有 Listener
     */
    public final void refreshSourceInfo(Timeline timeline) {
        // Stored first so that listeners preparing afterwards receive it straight from
        // prepareSource.
        this.timeline = timeline;
        final ArrayList eventListeners = this.eventListeners;
        final int size = eventListeners.size();
        int i = 0;
        while (i < size) {
            final Object listener = eventListeners.get(i);
            i++;
            ((ResultListener) listener).onResult(this, timeline);
        }
    }

    public abstract MediaPeriod createPeriod(ChannelEntry id, ObjectHashSet allocator,
                                             long startPositionUs);

    public abstract MediaItemConfig getMediaItem();

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract void prepareSourceInternal(MediaTransferInfo mediaTransferInfo);

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    public abstract void releaseSourceInternal();

    public void configure(MediaItemConfig mediaItemConfig) {
    }

    public final void releaseSource(final ResultListener resultListener) {
        final ArrayList eventListeners = this.eventListeners;
        eventListeners.remove(resultListener);
        // Last listener gone: all state is reset and the next prepareSource may bind a new looper.
        // Otherwise the leaving listener is only disabled.
        if (eventListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledListeners.clear();
            this.releaseSourceInternal();
            return;
        }
        this.disableListener(resultListener);
    }

    public final void removeEventListener(final MediaEventListener mediaEventListener) {
        final Iterator<MediaEventListenerEntry> iterator =
                this.drmManager.listeners.iterator();
        while (iterator.hasNext()) {
            final MediaEventListenerEntry drmHandlerAndListener =
                    iterator.next();
            if (drmHandlerAndListener.listener == mediaEventListener) {
                this.drmManager.listeners.remove(drmHandlerAndListener);
            }
        }
    }

    public final void removeDrmEventListener(final DrmEventListener drmEventListener) {
        final CopyOnWriteArrayList listeners =
                (CopyOnWriteArrayList) this.eventDispatcher.listeners;
        // The CopyOnWriteArrayList iterator walks a snapshot, so removing matches inside the loop
        // does not disturb it, and every entry holding the listener is removed.
        final Iterator<HandlerHolder> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final HandlerHolder eventListenerHolder =
                    iterator.next();
            if (eventListenerHolder.listener == drmEventListener) {
                listeners.remove(eventListenerHolder);
            }
        }
    }
}
