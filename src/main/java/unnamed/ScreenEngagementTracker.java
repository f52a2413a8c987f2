/*
 * The same four fields serve two roles. For seeking, seekTo picks a position from a long array
 * held in payload, read hands that position out once, and getSeekMap builds a StreamSeekMap from
 * owner and startTime. For engagement, logEngagement treats owner as an EngagementTask and payload
 * as a HandlerController. It reports the time since startTime as an "_e" event, then resets
 * startTime and reschedules the task. Each method works only when owner and payload hold the types
 * it casts them to.
 */
package unnamed;

import android.os.Bundle;

public final class ScreenEngagementTracker implements SampleExtractor {
    public long startTime;
    public long lastTime;
    public Object owner;
    public Object payload;

    public ScreenEngagementTracker(long startTime) {
        Assertions.checkState(owner == null);
        this.startTime = startTime;
        // Because lastTime starts 65536 after startTime, the first read call reports startTime +
        // 65536 in read's encoded form.
        this.lastTime = startTime + 65536;
    }

    // Returns the pending position once, encoded as a negative value; -1 when none is pending.
    @Override
    public long read(ExtractorInput input) {
        long targetSampleTimestamp = lastTime;
        if (targetSampleTimestamp >= 0) {
            this.lastTime = -1;
            return -(targetSampleTimestamp + 2);
        }
        return -1;
    }

    @Override
    public SeekMap getSeekMap() {
        Assertions.checkState(startTime != -1);
        return new StreamSeekMap((StreamMetadata) owner, startTime, 1);
    }

    @Override
    public void seekTo(long seekTimeUs) {
        long[] targetSampleOffsets = (long[]) ((PlaybackHolder) payload).values;
        // The value at the index returned by ReleaseFlags.binarySearchFloor becomes lastTime,
        // which is the position the next read call hands out.
        this.lastTime =
                targetSampleOffsets[ReleaseFlags.binarySearchFloor(
                        targetSampleOffsets, seekTimeUs, true)];
    }

    public boolean logEngagement(long nowMillis, boolean force, boolean skipIntervalUpdate) {
        EngagementTask task = (EngagementTask) this.owner;
        HandlerController controller = (HandlerController) this.payload;
        controller.checkInitialized();
        controller.checkWorkerThread();
        ((MeasurementFlags2) com.google.android.gms.internal.measurement.u0.i.h.zza()).getClass();
        MeasurementService service = (MeasurementService) controller.service;
        // With GATE_LAST_ACTIVE on, the last-active preference is stamped only while the service
        // is enabled; with the flag off, it is always stamped.
        if (service.config.isFeatureEnabled(null, FeatureFlags.GATE_LAST_ACTIVE)) {
            if (service.isEnabled()) {
                MeasurementPrefs prefs = service.prefs;
                MeasurementService.checkPrefs(prefs);
                LongPreference lastActive = prefs.lastActiveTime;
                service.clock.getClass();
                lastActive.set(System.currentTimeMillis());
            }
        } else {
            MeasurementPrefs prefs = service.prefs;
            MeasurementService.checkPrefs(prefs);
            LongPreference lastActive = prefs.lastActiveTime;
            service.clock.getClass();
            lastActive.set(System.currentTimeMillis());
        }
        long elapsed = nowMillis - this.startTime;
        // If less than 1000 ms has passed and force is not set, nothing is sent and startTime is
        // left unchanged, so exposure keeps adding up toward a later call.
        if (!force && elapsed < 1000L) {
            MeasurementLog log = service.log;
            MeasurementService.checkLog(log);
            log.verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // With skipIntervalUpdate false, the reported time runs from lastTime instead. For
        // example, startTime 0, lastTime 4000 and now 5000 pass the 1000 ms check but report 1000,
        // and lastTime moves to 5000.
        if (!skipIntervalUpdate) {
            elapsed = nowMillis - this.lastTime;
            this.lastTime = nowMillis;
        }
        MeasurementLog log = service.log;
        MeasurementService.checkLog(log);
        log.verbose.log(elapsed, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        boolean setting = service.config.getBooleanSetting();
        ScreenTracker screens = service.screens;
        MeasurementService.checkComponent(screens);
        ScreenTracker.putScreenInfo(screens.getScreen(!setting), bundle, true);
        MeasurementConfig config = service.config;
        FeatureFlag skipFlag = FeatureFlags.SKIP_FIRST_RUN_EVENT;
        // With SKIP_FIRST_RUN_EVENT off, a call with skipIntervalUpdate set is marked with "_fr".
        // With the flag on, such a call sends no event, yet startTime is still reset below.
        if (!config.isFeatureEnabled(null, skipFlag) && skipIntervalUpdate) {
            bundle.putLong("_fr", 1L);
        }
        if (!service.config.isFeatureEnabled(null, skipFlag) || !skipIntervalUpdate) {
            EventLogger events = service.events;
            MeasurementService.checkComponent(events);
            events.logEvent("auto", "_e", bundle);
        }
        // Every call that reaches this point restarts the task with the delay 3600000.
        this.startTime = nowMillis;
        task.cancel();
        task.schedule(3600000L);
        return true;
    }

    public ScreenEngagementTracker(String name, byte[] data,
                                   long startTime, long lastTime) {
        this.owner = name;
        this.payload = data;
        this.startTime = startTime;
        this.lastTime = lastTime;
    }

    public ScreenEngagementTracker() {}
}
