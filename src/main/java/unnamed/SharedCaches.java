/*
 * Process-wide statics: a concurrent map cache and a fixed array of four PayDialogHolder slots.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedCaches {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final PayDialogHolder[] slots = new PayDialogHolder[4];
}
