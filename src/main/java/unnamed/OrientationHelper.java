/*
 * Axis-specific layout measurements for a list layout owner. Axis 0 works horizontally with left,
 * right and width; any other value works vertically with top, bottom and height. The decorated
 * measures add the per-item insets stored in ItemLayoutParams plus the view's margins, and the
 * space queries combine the owner's size with its padding. The bounds queries go through the
 * owner's computeBounds using a shared scratch Rect, and offsetChild moves the children along the
 * same axis.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class OrientationHelper extends BasePreferenceHolder {
    /**
     * 0 selects horizontal measures; every other value, not just 1, selects vertical ones.
     */
    public final int axis;

    public OrientationHelper(ViewHolderCompat viewHolderCompat, int axis) {
        super(viewHolderCompat);
        this.axis = axis;
    }

    @Override
    public final int getDecoratedEnd(View view) {

        int i = this.axis;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
                ((ViewHolderCompat) obj).getClass();
                Rect rect = ((ItemLayoutParams) view.getLayoutParams()).insets;
                // The end edge moves outward by the item's end inset and end margin, e.g. right
                // 200, inset right 6 and rightMargin 2 give 208.
                return view.getRight() + rect.right + marginLayoutParams.rightMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                ((ViewHolderCompat) obj).getClass();
                Rect rect2 = ((ItemLayoutParams) view.getLayoutParams()).insets;
                return view.getBottom() + rect2.bottom + marginLayoutParams2.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedSize(View view) {
        int i = this.axis;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
                ((ViewHolderCompat) obj).getClass();
                Rect rect = ((ItemLayoutParams) view.getLayoutParams()).insets;
                // Full footprint along the axis: measured size plus both insets and both margins.
                // For example, width 100, insets 4 and 6, and margins 8 and 2 give 120.
                return view.getMeasuredWidth() + rect.left + rect.right + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                ((ViewHolderCompat) obj).getClass();
                Rect rect2 = ((ItemLayoutParams) view.getLayoutParams()).insets;
                return view.getMeasuredHeight() + rect2.top + rect2.bottom + marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedOtherSize(View view) {
        int i = this.axis;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
                ((ViewHolderCompat) obj).getClass();
                Rect rect = ((ItemLayoutParams) view.getLayoutParams()).insets;
                // Same sum as getDecoratedSize but across the axis, so axis 0 returns the
                // decorated height.
                return view.getMeasuredHeight() + rect.top + rect.bottom + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                ((ViewHolderCompat) obj).getClass();
                Rect rect2 = ((ItemLayoutParams) view.getLayoutParams()).insets;
                return view.getMeasuredWidth() + rect2.left + rect2.right + marginLayoutParams2.leftMargin + marginLayoutParams2.rightMargin;
        }
    }

    @Override
    public final int getDecoratedStart(View view) {
        int i = this.axis;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
                ((ViewHolderCompat) obj).getClass();
                Rect rect = ((ItemLayoutParams) view.getLayoutParams()).insets;
                // The start edge moves back by the start inset and start margin, e.g. left 50,
                // inset 4 and margin 8 give 38.
                return (view.getLeft() - rect.left) - marginLayoutParams.leftMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                ((ViewHolderCompat) obj).getClass();
                Rect rect2 = ((ItemLayoutParams) view.getLayoutParams()).insets;
                return (view.getTop() - rect2.top) - marginLayoutParams2.topMargin;
        }
    }

    @Override
    public final int getContainerSize() {
        switch (this.axis) {
            case 0:
                return ((ViewHolderCompat) this.owner).width;
            default:
                return ((ViewHolderCompat) this.owner).height;
        }
    }

    @Override
    public final int getTotalSpace() {

        int axis = this.axis;
        ViewHolderCompat layout = (ViewHolderCompat) this.owner;
        switch (axis) {
            case 0:
                // Where content ends along the axis: the owner's size minus only the trailing
                // padding, e.g. width 1920 with paddingRight 48 gives 1872.
                return layout.width - layout.getPaddingRight();
            default:
                return layout.height - layout.getPaddingBottom();
        }
    }

    @Override
    public final int getStartPadding() {
        switch (this.axis) {
            case 0:
                // Returns the right or bottom padding, the same padding getTotalSpace subtracts.
                return ((ViewHolderCompat) this.owner).getPaddingRight();
            default:
                return ((ViewHolderCompat) this.owner).getPaddingBottom();
        }
    }

    @Override
    public final int getChildStart() {
        switch (this.axis) {
            case 0:
                // Axis 0 pairs getChildStart with horizontalMode and getChildEnd with
                // verticalMode, and the vertical axis swaps them. So getChildStart always reports
                // the mode along the axis and getChildEnd the mode across it.
                return ((ViewHolderCompat) this.owner).horizontalMode;
            default:
                return ((ViewHolderCompat) this.owner).verticalMode;
        }
    }

    @Override
    public final int getChildEnd() {
        switch (this.axis) {
            case 0:
                return ((ViewHolderCompat) this.owner).verticalMode;
            default:
                return ((ViewHolderCompat) this.owner).horizontalMode;
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.axis) {
            case 0:
                // Returns the left or top padding, the side getAvailableSpace subtracts on top of
                // the getStartPadding side.
                return ((ViewHolderCompat) this.owner).getPaddingLeft();
            default:
                return ((ViewHolderCompat) this.owner).getPaddingTop();
        }
    }

    @Override
    public final int getAvailableSpace() {

        int axis = this.axis;
        ViewHolderCompat layout = (ViewHolderCompat) this.owner;
        switch (axis) {
            case 0:
                // Space between both paddings, e.g. width 1920 with 48 on each side gives 1824.
                return layout.width - layout.getPaddingLeft() - layout.getPaddingRight();
            default:
                return layout.height - layout.getPaddingTop() - layout.getPaddingBottom();
        }
    }

    @Override
    public final int getDecoratedEndBounds(View view) {
        int i = this.axis;
        // tempRect is overwritten by every bounds call, so each result must be read before the
        // next call, and these methods must not run concurrently on one helper.
        Rect rect = (Rect) this.tempRect;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ViewHolderCompat viewHolderCompat = (ViewHolderCompat) obj;
                viewHolderCompat.computeBounds(rect, view);
                return rect.right;
            default:
                ViewHolderCompat viewHolderCompat2 = (ViewHolderCompat) obj;
                viewHolderCompat2.computeBounds(rect, view);
                return rect.bottom;
        }
    }

    @Override
    public final int getDecoratedStartBounds(View view) {
        int i = this.axis;
        Rect rect = (Rect) this.tempRect;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ViewHolderCompat viewHolderCompat = (ViewHolderCompat) obj;
                viewHolderCompat.computeBounds(rect, view);
                return rect.left;
            default:
                ViewHolderCompat viewHolderCompat2 = (ViewHolderCompat) obj;
                viewHolderCompat2.computeBounds(rect, view);
                return rect.top;
        }
    }

    @Override
    public final void offsetChild(int i) {
        switch (this.axis) {
            case 0:
                ((ViewHolderCompat) this.owner).offsetChildrenHorizontal(i);
                return;
            default:
                ((ViewHolderCompat) this.owner).offsetChildrenVertical(i);
                return;
        }
    }
}
