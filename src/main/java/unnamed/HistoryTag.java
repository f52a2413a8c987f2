package unnamed;

import android.view.View;

import java.util.List;

/**
 * One watch-history card of the member page. name is the product name, title1 the watched
 * episode's title, time when it was last played; episode, episodeCount, updating and upcoming
 * describe the series. The card's view carries it as its tag.
 */
public final class HistoryTag {
    public String type;
    public String imageUrl;
    public String name;
    public String title1;
    public String contentId;
    public String productId;
    public String categoryId;
    public String categoryStyle;
    public String time;
    public String episode;
    public String episodeCount;
    public String updating;
    public String upcoming;
    public List<String> tags;
    public int viewId;
    public int position;
    public View view;
}
