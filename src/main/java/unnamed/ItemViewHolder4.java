/*
 * Holds an item's label and container views; the constructor leaves both unset for the caller to
 * assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder4 extends ViewHolderBase {
    public TextView label;
    public View container;

    public ItemViewHolder4(View elementRoot) {
        super(elementRoot);
    }
}
