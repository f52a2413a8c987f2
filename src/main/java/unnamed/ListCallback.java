/*
 * Callback receiving a loaded list of items with no fixed element type.
 */
package unnamed;

import java.util.List;

public interface ListCallback {
    void onItemsLoaded(List items);
}
