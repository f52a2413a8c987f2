package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Receives menu selections and state changes. onSelect reports whether the call was handled.
 */
public interface SelectionListener {
   
  /**
   * Called with the given menu.
   * 
   * @param menu The menu concerned
   * @return Whether the call was handled.
   */
  boolean onSelect(MenuBuilder menu);

  /**
   * Called when the state of a menu changes.
   * 
   * @param menu The menu concerned
   * @param allMenusAreClosing Whether all open menus are closing
   */
  void onStateChanged(MenuBuilder menu, boolean allMenusAreClosing);
}
