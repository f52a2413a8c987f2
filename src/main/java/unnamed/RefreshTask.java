package unnamed;

import com.galvonex.hamivideo.HamiApi;

public final class RefreshTask implements Runnable {
    public final int mode;
    public final Object owner;
    public RefreshTask(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 25 is the player's one-second tick (ClockTicker): the position in ms and the
        // bandwidth estimate in Mbps go to the state listener.
        if (mode == 25) {
            HamiVideoPlayer player = (HamiVideoPlayer) owner;
            TimedValueListener listener = player.stateListener;
            if (listener != null && player.exoPlayer != null) {
                long bitrate = player.bandwidthMeter == null ? 0L : player.bandwidthMeter.getBitrateEstimate();
                listener.onValue(player.getPositionMillis(), bitrate / 1E06);
            }
            return;
        }
        // The other modes resume playback in the same way.
        HamiApi.player.play();
    }
}
