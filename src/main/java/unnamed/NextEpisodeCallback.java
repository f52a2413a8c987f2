package unnamed;

import com.galvonex.hamivideo.PlayerActivityVod;

import java.util.List;

/**
 * The bookmarks of the title (getMyBookmark) fetched when the VOD player switches episode without
 * them: they are kept on the title, and the chosen episode's stored time becomes its position.
 */
public final class NextEpisodeCallback implements ResultCallback4 {
    public final PlayerActivityVod activity;
    public final int index;
    public final VodInfo2 vodInfo;
    public final SeriesItemTag item;

    public NextEpisodeCallback(PlayerActivityVod activity, int index, VodInfo2 vodInfo, SeriesItemTag item) {
        this.activity = activity;
        this.index = index;
        this.vodInfo = vodInfo;
        this.item = item;
    }

    @Override
    public void onSuccess(Object result) {
        List bookmarks = (List) result;
        if (bookmarks == null) {
            return;
        }
        this.vodInfo.bookmarkList = bookmarks;
        for (Object entry : bookmarks) {
            Bookmark bookmark = (Bookmark) entry;
            if (this.item.contentId.equals(bookmark.getContentId()) && bookmark.getTime() != null) {
                this.vodInfo.lastPosition = bookmark.getTime();
            }
        }
        this.activity.updateCurrentTime();
    }

    @Override
    public void onError(Object error) {
    }
}
