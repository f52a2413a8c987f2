package unnamed;

import android.view.View;

/**
 * One channel group (category) of the live player: its name and menu id, and the adapter that
 * holds its channels.
 */
public final class ChannelTag {
    public String name;
    /** The view id of the group's row, which also starts the block of its channels' ids. */
    public int id;
    public int viewId;
    public int index;
    public String menuId;
    public ChannelGridState adapter;
    public View itemView;
}
