/*
 * Declares what a menu presenter must answer: set up for a menu, refresh its view, react to
 * closing and sub-menu selection, and handle overflow and expandable action items.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter2 {
    void initForMenu(Context context, MenuModel menu);

    void updateMenuView(MenuModel menu, boolean cleared);

    void onCloseMenu(SelectionListener listener);

    boolean onSubMenuSelected(SubMenuRef subMenu);

    boolean hasOverflowMenu();
    void dismissOverflow();
    boolean expandActionItem(ActionViewHandle item);
    boolean collapseActionItem(ActionViewHandle item);
}
