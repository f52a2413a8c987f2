package unnamed;

import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The episode chosen in the VOD player's volume grid, with the screen, detail area and title it
 * belongs to (VodPlayerHolder builds it; VodStatusListener and VodBookmarkCallback play it).
 */
public final class VodPlayerState {
    public final VolumeGrid1Adapter owner;
    public final PlayerActivityVod activity;
    public final VodInfoArea infoArea;
    public final VodInfo2 vodInfo;
    public final SeriesItemTag seriesTag;

    public VodPlayerState(VolumeGrid1Adapter owner, SeriesItemTag seriesTag) {
        this.owner = owner;
        this.activity = owner.activity;
        this.infoArea = owner.dataHelper;
        this.vodInfo = owner.vodInfo;
        this.seriesTag = seriesTag;
    }
}
