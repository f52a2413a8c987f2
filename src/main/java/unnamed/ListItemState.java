/*
 * A plain mutable holder for one list item's positions, size, views, status flags and attached
 * objects, with no behaviour of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ListItemState {
    public int position;
    public int oldPosition;
    public int width;
    public int height;
    public View itemView;
    public View secondaryView;
    public ContentFrame holder;
    public boolean recycled;
    public boolean invalid;
    public boolean updated;
    public boolean removed;
    public boolean ignored;
    public ThemeOverlayContext listener;
    public MenuBuilder animator;
    public ListPresenter animation;
    public Bundle savedState;
}
