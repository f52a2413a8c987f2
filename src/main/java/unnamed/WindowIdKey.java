/*
 * Wraps a ViewGroup's WindowId as a key whose equality and hash come from that WindowId.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.WindowId;

public final class WindowIdKey {
    public final WindowId windowId;

    public WindowIdKey(ViewGroup viewGroup) {
        // The id is read once at construction, so the key keeps the window the view had at that
        // time.
        this.windowId = viewGroup.getWindowId();
    }

    public final boolean equals(Object obj) {
        return (obj instanceof WindowIdKey) && ((WindowIdKey) obj).windowId.equals(this.windowId);
    }

    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
