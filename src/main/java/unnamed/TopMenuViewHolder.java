package unnamed;

import android.view.View;
import android.widget.TextView;

/** One entry of a top menu: its name and the bar under the selected one. */
public final class TopMenuViewHolder extends ViewHolderBase {
    public TextView title;
    public View bottomBar;

    public TopMenuViewHolder(View itemView) {
        super(itemView);
    }
}
