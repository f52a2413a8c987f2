package unnamed;

import com.galvonex.hamivideo.PlayerActivityCh;

/**
 * Plays the channel that channel up/down reached, when its progress is not a number (kind 2).
 * data is findAdjacentChannel's {contentId, channelName, programName, groupName, productId,
 * programTime, progress}.
 */
public final class FallbackPlayTask implements Runnable {
    public final int kind;
    public final PlayerActivityCh activity;
    public final String[] data;

    public FallbackPlayTask(int kind, PlayerActivityCh activity, String[] data) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void run() {
        String[] data = this.data;
        this.activity.playChannel(data[0], data[1], data[2], data[3], data[4], data[5], 0);
    }
}
