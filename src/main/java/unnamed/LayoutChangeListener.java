package unnamed;

import android.view.View;

/**
 * Nested scroll callback whose consumed array lets the listener report back the distance it took.
 */
public interface LayoutChangeListener extends NestedScrollListener {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
