/*
 * Handles menu item clicks in one of two ways, chosen by kind at construction. Kind 0 treats first
 * as a reflective Method and second as the object it is called on, passing the clicked item as the
 * only argument. Any other kind maps the item through a MenuItemMapper and hands the result to a
 * wrapped listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
    // Parameter types of a reflectively invoked click handler method.
    public static final Class[] PARAMETER_TYPES = {MenuItem.class};
    public Object first;
    public Object second;

    public MenuItemClickDispatcher() {
        this.kind = 0;
    }

    public MenuItemClickDispatcher(MenuItemMapper menuItemMapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.kind = 1;
        this.first = menuItemMapper;
        this.second = onMenuItemClickListener;
    }

    /**
     * Zero selects reflective dispatch, and every other value takes the delegating default branch.
     */
    public final int kind;

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                Object obj = this.second;
                Method method = (Method) this.first;
                try {
                    // A handler declared to return boolean decides whether the click was consumed.
                    // Any other return type counts as consumed, so true is returned.
                    if (method.getReturnType() == Boolean.TYPE) {
                        return ((Boolean) method.invoke(obj, menuItem)).booleanValue();
                    }
                    method.invoke(obj, menuItem);
                    return true;
                } catch (Exception e) {
                    // Failures from invoke go to MultiTypeHandler.wrapInRuntimeException, and
                    // false is returned only if that call returns normally.
                    MultiTypeHandler.wrapInRuntimeException(e);
                    return false;
                }
            default:
                // The wrapped listener sees the mapped item, not the original, and its answer
                // becomes this listener's answer.
                return ((MenuItem.OnMenuItemClickListener) this.second).onMenuItemClick(((MenuItemMapper) this.first).map(menuItem));
        }
    }
}
