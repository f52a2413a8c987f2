/*
 * Popup list window for menus. Its static initializer looks up PopupWindow.setTouchModal by
 * reflection once, at class load. createListView makes a MenuListView with this window as its
 * hover listener, so list events come back here and are passed on to callback when one is set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

/**
 * Popup list window for menus that forwards item hover events to {@link #callback}.
 */
public final class HoverMenuPopupWindow extends PopupListWindow implements MenuHoverListener {
    public static final Method setTouchModalMethod;

    static {
        Method method = null;
        try {
            // The lookup is tried only on SDK 28 or lower; on newer versions the field stays null.
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            }
        } catch (NoSuchMethodException e) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        // Null means the method was not found or the SDK is newer than 28, so any use must check
        // for null first.
        setTouchModalMethod = method;
    }

    /**
     * While this is null, selection and message events from the list are dropped.
     */
    public MultiListener callback;

    public HoverMenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onMenuItemSelected(MenuModel menu, MenuItem item) {
        if (callback != null) {
            callback.onMenuItemSelected(menu, item);
        }
    }

    @Override
    public final void dispatchMessage(MenuModel menu, ActionViewHandle subMenu) {
        if (callback != null) {
            callback.dispatchMessage(menu, subMenu);
        }
    }

    @Override
    public final ListHostView createListView(Context context, boolean hoverListener) {
        MenuListView dropDownList = new MenuListView(context, hoverListener);
        // Registers this window so the list's hover events reach onMenuItemSelected and
        // dispatchMessage.
        dropDownList.setHoverListener(this);

        return dropDownList;
    }
}
