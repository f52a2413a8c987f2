/*
 * Tracks playback sessions under generated session ids, one per window or ad period, and keeps one
 * of them active. updateQueue and updatePeriods take in playback events, and both resolve the
 * event's window index and period id through findOrCreatePeriod. That method reuses the matching
 * session with the lowest window sequence number, or creates one. A session's sequence number is
 * filled in lazily once a period id arrives, but only if it is not below the active session's
 * number, or below lastKnownEnd+1 when there is none. onPeriodFinished records the finished number
 * and clears the active id.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class MediaPeriodQueue {
    /**
     * Static, so every queue draws its session ids from the same supplier.
     */
    public static final SessionIdSupplier idGenerator = new SessionIdSupplier(0);
    public static final Random random = new Random();

    public String activePeriodId;
    /**
     * Stays -1 until a finished session carries a sequence number; later numbers below
     * lastKnownEnd+1 count as already finished.
     */
    public long lastKnownEnd;
    public MetricsReporter listener;
    public Timeline timeline;
    public final WindowInfo windowHolder;
    public final PeriodInfo periodHolder;
    public final HashMap periodsById;

    public MediaPeriodQueue() {
        this.windowHolder = new WindowInfo();
        this.periodHolder = new PeriodInfo();
        this.periodsById = new HashMap<>();
        this.timeline = Timeline.EMPTY;
        this.lastKnownEnd = -1L;
    }

    /**
     * A session still at -1 leaves lastKnownEnd unchanged; finishing a session numbered 7 makes 8
     * the lowest number accepted while nothing is active.
     */
    public final void onPeriodFinished(PlaybackSession period) {
        long periodSequenceNumber = period.windowSequenceNumber;
        if (periodSequenceNumber != -1L) {
            this.lastKnownEnd = periodSequenceNumber;
        }
        this.activePeriodId = null;
    }

    /**
     * Scans every stored session and keeps the matching one with the lowest sequence number; with
     * no match, it creates a new session under a fresh id and stores it. Example: matches numbered
     * 4 and 6 return the one numbered 4.
     */
    public final PlaybackSession findOrCreatePeriod(int windowIndex, ChannelEntry id) {
        HashMap periodsById = this.periodsById;
        PlaybackSession period = null;
        long minSequenceNumber = Long.MAX_VALUE;
        for (PlaybackSession nextPeriod : (Collection<PlaybackSession>) periodsById.values()) {
            long nextSequenceNumber = nextPeriod.windowSequenceNumber;
            ChannelEntry nextPeriodId = nextPeriod.adMediaPeriodId;
            // Assign a sequence number to a session that has none yet, if it is not outdated.
            if (nextSequenceNumber == -1L && windowIndex == nextPeriod.windowIndex && id != null) {
                long sequenceNumber = id.windowSequenceNumber;
                MediaPeriodQueue queue = nextPeriod.queue;
                PlaybackSession current = (PlaybackSession) queue.periodsById.get(queue.activePeriodId);
                long lowestAllowed;
                // The lowest allowed number is the active session's own number, or lastKnownEnd+1
                // when no session is active or its number is unset; with lastKnownEnd 7, 8 and
                // above are accepted.
                if (current == null || (lowestAllowed = current.windowSequenceNumber) == -1L) {
                    lowestAllowed = queue.lastKnownEnd + 1L;
                }
                if (sequenceNumber >= lowestAllowed) {
                    nextPeriod.windowSequenceNumber = sequenceNumber;
                }
            }
            // Without a period id, sessions match on window index alone. With one, a session
            // without an ad id matches only a non-ad id with its sequence number, and a session
            // with an ad id needs the same sequence number, ad group and ad index.
            if (id == null) {
                if (windowIndex != nextPeriod.windowIndex) {
                    continue;
                }
            } else {
                long sequenceNumber = id.windowSequenceNumber;
                if (nextPeriodId == null
                        ? id.isAd() || sequenceNumber != nextPeriod.windowSequenceNumber
                        : sequenceNumber != nextPeriodId.windowSequenceNumber
                                || id.adGroupIndex != nextPeriodId.adGroupIndex
                                || id.adIndexInAdGroup != nextPeriodId.adIndexInAdGroup) {
                    continue;
                }
            }
            long candidateSequenceNumber = nextPeriod.windowSequenceNumber;
            // A match still at -1 is taken at once and lowers the minimum to -1, so later numbered
            // matches cannot replace it; on equal numbers, the later session wins only when both
            // carry ad ids.
            if (candidateSequenceNumber != -1L && candidateSequenceNumber >= minSequenceNumber) {
                if (candidateSequenceNumber == minSequenceNumber) {
                    int sdkVersion = FlagRegistry.sdkVersion;
                    if (period.adMediaPeriodId != null && nextPeriodId != null) {
                        period = nextPeriod;
                    }
                }
                continue;
            }
            period = nextPeriod;
            minSequenceNumber = candidateSequenceNumber;
        }
        if (period == null) {
            String periodId = (String) idGenerator.get();
            period = new PlaybackSession(this, periodId, windowIndex, id);
            periodsById.put(periodId, period);
        }
        return period;
    }

    /**
     * Fills the shared periodHolder from the timeline to get the window index, then resolves the
     * session while holding the lock.
     */
    public final synchronized String getSessionId(Timeline timeline, ChannelEntry id) {
        return findOrCreatePeriod(timeline.getPeriodByUid(id.periodUid, periodHolder).windowIndex, id).sessionId;
    }

    /**
     * An empty timeline finishes the active session, if there is one, and returns. Otherwise the
     * event's session becomes active before updatePeriods runs.
     */
    public final void updateQueue(EventScope e) {
        Timeline timeline = e.timeline;
        int windowIndex = e.windowIndex;
        ChannelEntry mediaPeriodId = e.mediaPeriodId;
        boolean isEmpty = timeline.isEmpty();
        String activePeriodId = this.activePeriodId;
        HashMap periodsById = this.periodsById;
        if (isEmpty) {
            if (activePeriodId != null) {
                PlaybackSession active = (PlaybackSession) periodsById.get(activePeriodId);
                // getClass() throws NullPointerException if the active id has no stored session.
                active.getClass();
                onPeriodFinished(active);
                return;
            }
        } else {
            // Read before the active id changes, so the ad check below compares against the
            // session that was playing.
            PlaybackSession playingPeriod = (PlaybackSession) periodsById.get(activePeriodId);
            this.activePeriodId = findOrCreatePeriod(windowIndex, mediaPeriodId).sessionId;
            updatePeriods(e);
            if (mediaPeriodId != null) {
                long sequenceNumber = mediaPeriodId.windowSequenceNumber;
                // A repeat of the ad already playing (same sequence number, ad group and ad index)
                // returns early. A new ad also ensures a session for an id built from only the
                // sequence number and period uid.
                if (mediaPeriodId.isAd()) {
                    if (playingPeriod != null && playingPeriod.windowSequenceNumber == sequenceNumber) {
                        ChannelEntry playingPeriodId = playingPeriod.adMediaPeriodId;
                        if (playingPeriodId != null && playingPeriodId.adGroupIndex == mediaPeriodId.adGroupIndex && playingPeriodId.adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup) {
                            return;
                        }
                    }
                    findOrCreatePeriod(windowIndex, new ChannelEntry(sequenceNumber, mediaPeriodId.periodUid));
                    this.listener.getClass();
                }
            }
        }
    }

    /**
     * Requires listener to be set. It ignores empty timelines, events numbered below the lowest
     * allowed number, and, while the active session has no number yet, events from another window.
     * Otherwise it resolves the session, adopts it as active if none is, and marks it created the
     * first time.
     */
    public final synchronized void updatePeriods(EventScope e) {
        this.listener.getClass();
        if (e.timeline.isEmpty()) {
            return;
        }
        ChannelEntry mediaPeriodId = e.mediaPeriodId;
        if (mediaPeriodId != null) {
            long sequenceNumber = mediaPeriodId.windowSequenceNumber;
            PlaybackSession active = (PlaybackSession) this.periodsById.get(activePeriodId);
            long lowestAllowed;
            if (active == null || (lowestAllowed = active.windowSequenceNumber) == -1L) {
                lowestAllowed = lastKnownEnd + 1L;
            }
            // Ignore events for periods that are already finished.
            if (sequenceNumber < lowestAllowed) {
                return;
            }
            PlaybackSession current = (PlaybackSession) this.periodsById.get(activePeriodId);
            if (current != null && current.windowSequenceNumber == -1L && current.windowIndex != e.windowIndex) {
                return;
            }
        }
        PlaybackSession period = findOrCreatePeriod(e.windowIndex, e.mediaPeriodId);
        if (activePeriodId == null) {
            activePeriodId = period.sessionId;
        }
        ChannelEntry eventPeriodId = e.mediaPeriodId;
        // For an ad event, a second session is resolved from the period uid, sequence number and
        // ad group index, and is marked created on first sight.
        if (eventPeriodId != null && eventPeriodId.isAd()) {
            ChannelEntry adPeriodId;
            ChannelEntry contentPeriodId = new ChannelEntry((adPeriodId = e.mediaPeriodId).periodUid, adPeriodId.windowSequenceNumber, adPeriodId.adGroupIndex);
            PlaybackSession contentPeriod = findOrCreatePeriod(e.windowIndex, contentPeriodId);
            if (!contentPeriod.created) {
                contentPeriod.created = true;
                e.timeline.getPeriodByUid(e.mediaPeriodId.periodUid, periodHolder);
                periodHolder.getAdGroupTimeUs(e.mediaPeriodId.adGroupIndex);
                Math.max(0L, FlagRegistry.toMillis(0L) + FlagRegistry.toMillis(periodHolder.positionInWindowUs));
                this.listener.getClass();
            }
        }
        if (!period.created) {
            period.created = true;
            this.listener.getClass();
        }
        // The active flag stops repeat onSessionActive calls for a session that stays flagged.
        if (period.sessionId.equals(activePeriodId) && !period.active) {
            period.active = true;
            this.listener.onSessionActive(e, period.sessionId);
        }
    }
}
