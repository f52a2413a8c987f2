package unnamed;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

/**
 * One episode (volume) of a series as the episode lists of the VOD player show it (the detail
 * page's volume list, the player's volume grid, PlayerActivityTask builds them from the series
 * contents). Its callers read the same value under several names: the title is also
 * contentType/vodType, the length in seconds also productId/duration/seriesId, the description
 * also subtitle, the display volume also playMode/indexText/seriesNumber, the index also
 * position/episodeIndex, the speed-up flag also statusCheckFlag/bufferStatus, the VOD label label.
 */
public final class SeriesItemTag {
    /** Two tags are the same episode when their content ids are; unchanged when their texts are. */
    public static final DiffUtil.ItemCallback ITEM_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((SeriesItemTag) oldItem).contentId.equals(((SeriesItemTag) newItem).contentId);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            SeriesItemTag a = (SeriesItemTag) oldItem;
            SeriesItemTag b = (SeriesItemTag) newItem;
            return String.valueOf(a.title).equals(b.title) && String.valueOf(a.expireDate).equals(b.expireDate)
                    && a.index == b.index;
        }
    };

    public final String title;
    public final String contentType;
    public final String vodType;
    public final String contentId;
    public final String isFree;
    public final String lengthSeconds;
    public final String productId;
    public final String duration;
    public final String seriesId;
    public final String description;
    public final String subtitle;
    public final String displayVolume;
    public final String playMode;
    public final String indexText;
    public final String seriesNumber;
    public final int viewId;
    public final int index;
    public final int position;
    public final int episodeIndex;
    public final int total;
    public final String expireDate;
    public final String isSpeedup;
    public final String statusCheckFlag;
    public final String bufferStatus;
    public final String label;
    /** The card last bound for this episode. */
    public View view;

    public SeriesItemTag(String title, String contentId, String isFree, String length, String description,
            String displayVolume, int viewId, int index, int total, String expireDate, String isSpeedup,
            String vodLabel) {
        this.title = this.contentType = this.vodType = title;
        this.contentId = contentId;
        this.isFree = isFree;
        this.lengthSeconds = this.productId = this.duration = this.seriesId = length;
        this.description = this.subtitle = description;
        this.displayVolume = this.playMode = this.indexText = this.seriesNumber = displayVolume;
        this.viewId = viewId;
        this.index = this.position = this.episodeIndex = index;
        this.total = total;
        this.expireDate = expireDate;
        this.isSpeedup = this.statusCheckFlag = this.bufferStatus = isSpeedup;
        this.label = vodLabel;
    }
}
