/*
 * View holder whose container and title fields are left unset by the constructor for callers to
 * assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder extends ViewHolderBase {
    public View container;
    public TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
