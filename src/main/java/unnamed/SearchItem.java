package unnamed;

import android.view.View;

/**
 * One chip of a search row. id is (row index + 77) * 1000 + position, so id / 1000 gives the row.
 */
public final class SearchItem {
    public static final CardContext ITEM_CALLBACK = new CardContext(2);
    public final String title;
    public final int id;
    public final int position;
    public View view;

    public SearchItem(String title, int id, int position) {
        this.title = title;
        this.id = id;
        this.position = position;
    }
}
