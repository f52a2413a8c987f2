/*
 * Callbacks for nested scrolling between a child and a target view; every method carries a type
 * argument, and onNestedPreScroll also receives a consumed array beside dx and dy.
 */
package unnamed;

import android.view.View;

 public interface NestedScrollListener {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);

    void onNestedScrollAccepted(View child, View target, int nestedScrollAxes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
