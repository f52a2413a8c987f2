package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.galvonex.hamivideo.PlayerActivityCh;

/**
 * One channel of the live player's channel list (a row of a ChannelGridState): the channel, the
 * programme on now and how far it has run.
 */
public final class ContentRef {
    public final PlayerActivityCh activity;
    public final String channelName;
    public final String name;
    public String title;
    /** The number shown with the channel (1-based across the group). */
    public final int number;
    /** The channel's index in its group's list. */
    public final int position;
    public final String contentId;
    public final String imageId;
    public String programName;
    public final String productId;
    public final int groupIndex;
    public boolean hasPlayback;
    public boolean loaded;
    public boolean pending;
    public boolean selected;
    public boolean favorite;
    public View view;
    public String programTime = "";
    public String timeText = "";
    /** Start and end of the programme on now, in epoch seconds (0 while unknown). */
    public long startTime;
    public long endTime;
    public int progress;
    public ProductInfo2 product;

    public ContentRef(PlayerActivityCh activity, String channelName, int number, int position, String contentId,
            String imageId, String programName, String productId, int groupIndex, boolean hasPlayback) {
        this.activity = activity;
        this.channelName = channelName;
        this.name = channelName;
        this.title = programName;
        this.number = number;
        this.position = position;
        this.contentId = contentId;
        this.imageId = imageId;
        this.programName = programName;
        this.productId = productId;
        this.groupIndex = groupIndex;
        this.hasPlayback = hasPlayback;
    }

    /** Takes the channel card and its programme on now. */
    public final void setProduct(ProductInfo2 product) {
        this.product = product;
        bindElement(product);
    }

    /** Reads the programme on now of a card (its first live or next programme). */
    public final void bindElement(ProductInfo2 element) {
        if (element == null) {
            return;
        }
        Program program = element.getFirstProgram();
        if (program == null) {
            return;
        }
        this.programName = program.getProgramName();
        this.title = this.programName;
        try {
            this.startTime = Long.parseLong(program.getStartTime());
            this.endTime = Long.parseLong(program.getEndTime());
        } catch (Exception e) {
            this.startTime = 0L;
            this.endTime = 0L;
        }
        this.programTime = program.getStartTime("HH:mm") + "-" + program.getEndTime("HH:mm");
        this.timeText = this.programTime;
        refreshState(this.startTime);
    }

    /** Marks the programme as started (the playback icon) once its start has passed. */
    public final void refreshState(long startTime) {
        if (startTime > 0 && System.currentTimeMillis() / 1000L >= startTime && this.view != null) {
            View playback = this.view.findViewById(hami.androidtv.R.id.channel_has_playback_video_image);
            if (playback != null && this.hasPlayback) {
                playback.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Sets the progress of the programme at now (epoch seconds) and shows it on the row. */
    public final void updateProgress(long now) {
        if (this.endTime > this.startTime && this.startTime > 0) {
            long done = Math.max(0L, Math.min(now, this.endTime) - this.startTime);
            this.progress = (int) (done * 100L / (this.endTime - this.startTime));
        } else {
            this.progress = 0;
        }
        if (this.view != null) {
            ProgressBar bar = this.view.findViewById(hami.androidtv.R.id.channel_progress);
            if (bar != null) {
                bar.setProgress(this.progress);
            }
        }
    }

    /** Percent of the programme on now that has run. */
    public final int getProgress() {
        updateProgress(System.currentTimeMillis() / 1000L);
        return this.progress;
    }
}
