package unnamed;

/**
 * One programme of the playing channel's programme list (a row of CouponAdapter kind 1).
 */
public final class ProgramTag {
    public final int viewId;
    public final ChannelGridState channels;
    public int position;
    /** The channel's content id, or the catch-up id (tsId) of a past programme. */
    public final String contentId;
    public final String startClock;
    public final String timeRange;
    public final String label;
    public final String dateLabel;
    /** Start and end in epoch milliseconds. */
    public final long startTime;
    public final long endTime;
    /** A past programme that can be watched again. */
    public final boolean hasPlayback;
    public final String tsId;
    /** The programme on now. */
    public final boolean isLive;
    public final boolean isNowPlaying;
    public final String channelId;
    public final String productId;

    public ProgramTag(int viewId, ChannelGridState channels, int position, String contentId, String startClock,
            String timeRange, String label, String dateLabel, long startTime, long endTime, boolean hasPlayback,
            String tsId, boolean isLive, String channelId, String productId) {
        this.viewId = viewId;
        this.channels = channels;
        this.position = position;
        this.contentId = contentId;
        this.startClock = startClock;
        this.timeRange = timeRange;
        this.label = label;
        this.dateLabel = dateLabel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hasPlayback = hasPlayback;
        this.tsId = tsId;
        this.isLive = isLive;
        this.isNowPlaying = isLive;
        this.channelId = channelId;
        this.productId = productId;
    }
}
