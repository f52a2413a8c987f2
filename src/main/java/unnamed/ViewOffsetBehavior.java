/*
 * Lays a CoordinatorLayout child out through layoutChild, which subclasses may override. It then
 * records the child's resulting top and left in a PageComposition created on first layout and
 * offsets the view back toward those recorded positions. onLayoutChild always returns true.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends CoordinatorBehavior {
    public PageComposition offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);

        PageComposition offsetHelper = this.offsetHelper;
        // Created once, for the first child laid out, and reused by later layouts.
        if (offsetHelper == null) {
            offsetHelper = this.offsetHelper = new PageComposition(child);
        }

        final View view = (View) offsetHelper.view;
        offsetHelper.layoutTop = view.getTop();
        offsetHelper.layoutLeft = view.getLeft();

        // 0 is offsetTop
        PageComposition offsetHelper2 = this.offsetHelper;
        View view2 = (View) offsetHelper2.view;
        // layoutTop was just read from getTop, so this is 0 - (top - top) = 0 and the view does
        // not move. The left offset below works out to 0 in the same way.
        final int offsetTop = 0 - (view2.getTop() - offsetHelper2.layoutTop);
        WeakHashMap views = ViewRegistry.views;
        view2.offsetTopAndBottom(offsetTop);
        PageComposition offsetHelper3 = this.offsetHelper;
        View view3 = (View) offsetHelper3.view;
        int left = view3.getLeft();
        // 0 is offsetLeft
        final int offsetLeft = 0 - (left - offsetHelper3.layoutLeft);
        view3.offsetLeftAndRight(offsetLeft);
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.p(child, layoutDirection);
    }
}
