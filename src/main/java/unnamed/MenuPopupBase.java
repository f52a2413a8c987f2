/*
 * Base for popup menus. Subclasses supply anchoring, placement, dismissal and touch handling,
 * while this class turns list clicks into menu item actions and declines to expand or collapse
 * action items. measureContentWidth is a static helper for sizing the popup to its widest item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements EndIconDelegateType, MenuPresenter2, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public abstract void setAnchorView(View anchorView);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setVerticalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setTouchable(boolean touchable);

    @Override
    public final boolean collapseActionItem(ActionViewHandle item) {
        return false;
    }

    @Override
    public final boolean expandActionItem(ActionViewHandle item) {
        return false;
    }

    // Widest measured item view, capped at maxWidth.
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        // Views are recycled between consecutive items of the same type; a type change drops the
        // recycled view so getView builds a fresh one.
        int viewType = 0;
        FrameLayout frameLayout = null;
        int maxWidthPixel = 0;
        View measureView = null;
        // Mode 0 is MeasureSpec.UNSPECIFIED, so each item reports its natural width and height.
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int adapterCount = adapter.getCount();
        for (int positionIndex = 0; positionIndex < adapterCount; ++positionIndex) {
            int type = adapter.getItemViewType(positionIndex);
            if (type != viewType) {
                viewType = type;
                measureView = null;
            }
            // One FrameLayout is created lazily and reused as the parent passed to getView for
            // every item.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            measureView = adapter.getView(positionIndex, measureView, frameLayout);
            measureView.measure(unspecifiedSpec, heightSpec);
            int width = measureView.getMeasuredWidth();
            // Stops early at the cap: widths 80, 120, 90 with maxWidth 100 return 100 at the
            // second item, while maxWidth 200 lets the loop finish and return 120. An empty
            // adapter returns 0.
            if (width >= maxWidth) {
                return maxWidth;
            }
            if (width > maxWidthPixel) {
                maxWidthPixel = width;
            }
        }
        return maxWidthPixel;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ListMenuAdapter wrapped;
        ListAdapter obj = (ListAdapter) adapterView.getAdapter();
        // Headers wrap the menu adapter, so the wrapped ListMenuAdapter supplies the menu. The
        // item itself is fetched from the outer adapter, whose positions include those headers.
        if (obj instanceof HeaderViewListAdapter) {
            wrapped = (ListMenuAdapter)((HeaderViewListAdapter)obj).getWrappedAdapter();
        } else {
            wrapped = (ListMenuAdapter)obj;
        }
        MenuItem item = (MenuItem) obj.getItem(position);
        wrapped.menu.performItemAction(item, this, (this instanceof OverflowMenuPopup) ? 4 : 0);
    }

}
