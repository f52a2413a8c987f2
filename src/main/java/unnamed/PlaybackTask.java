/*
 * Reports a frame-drop event. run takes the event time for the period the collector's queue is
 * reading, then sends event 1018 with the stored code and time.
 */
package unnamed;

public final class PlaybackTask implements Runnable {
    public final ProxyCallback owner;
    public final int code;
    public final long time;

    public PlaybackTask(int code, long time, ProxyCallback owner) {
        this.owner = owner;
        this.code = code;
        this.time = time;
    }

    @Override
    public final void run() {
        // owner.owner must hold a SurfaceCallbackAdapter for the cast to succeed.
        SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) this.owner.owner;
        int sdkInt = PlayerUtil.sdkInt;
        PlaybackEventCollector collector = adapter.view.collector;
        PlaybackEventTime eventTime = collector.eventTimeFor((PeriodId) collector.periodQueue.readingPeriod);
        collector.sendEvent(eventTime, 1018, new FrameDropEvent(eventTime, this.code, this.time));
    }
}
