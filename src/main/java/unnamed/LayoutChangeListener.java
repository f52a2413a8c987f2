package unnamed;

import android.view.View;

/**
 * Layout change callback: a view, five int values and an int array.
 */
public interface LayoutChangeListener extends NestedScrollListener {
    void onLayoutChange(View x, int i, int i2, int i3, int i4, int i5, int[] frozenFrame);
}
