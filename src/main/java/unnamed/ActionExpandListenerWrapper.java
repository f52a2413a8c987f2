/*
 * Wraps a MenuItem.OnActionExpandListener so that its delegate receives items passed through the
 * wrapper's wrapItem. It forwards each expand and collapse call and returns the delegate's result
 * unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener delegate;
    public final MenuItemWrapper wrapper;

    public ActionExpandListenerWrapper(MenuItemWrapper wrapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.wrapper = wrapper;
        this.delegate = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // The delegate's return value decides whether the collapse goes ahead, so it is passed
        // back as it is.
        return this.delegate.onMenuItemActionCollapse(this.wrapper.wrapItem(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.delegate.onMenuItemActionExpand(this.wrapper.wrapItem(menuItem));
    }
}
