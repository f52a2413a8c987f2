package unnamed;

import android.view.Window;

/**
 * The library lambdas that R8 had merged into ClickHandler, split out when ClickHandler was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class ClickHandlerLibrary {
    /**
     * Builds the kind 9 handler: data becomes a menu item carrying the toolbar's context and
     * title, which onClick later hands to the window callback.
     */
    public ClickHandler(ToolbarWrapper wrapper) {
        kind = 9;
        owner = wrapper;
        Context ctx = wrapper.toolbar.getContext();
        CharSequence title = wrapper.title;
        MenuItemImpl mi = new MenuItemImpl();
        mi.maxLength = 4096;
        mi.maxLines = 4096;
        mi.iconTintList = null;
        mi.iconTintMode = null;
        mi.checkable = false;
        mi.checked = false;
        mi.showAsAction = 16;
        mi.context = ctx;
        mi.title = title;
        this.data = mi;
    }
            case 9: {
                ToolbarWrapper wrapper = (ToolbarWrapper) owner;
                Window.Callback callback3 = wrapper.windowCallback;
                // The menu item is delivered only once a window callback exists and the menu is
                // prepared, always with feature id 0.
                if (callback3 != null && wrapper.menuPrepared) {
                    callback3.onMenuItemSelected(0, (MenuItemImpl) data);
                }
                return;
            }


}
