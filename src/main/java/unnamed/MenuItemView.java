/*
 * Contract for a view that holds, and lets callers read back, the ActionViewHandle it shows.
 */
package unnamed;

public interface MenuItemView {
    ActionViewHandle getItemData();

    void setItemData(ActionViewHandle actionViewHandle);
}
