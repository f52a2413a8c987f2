package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** One row of the left menu: the row, its name and its icon. */
public final class ItemViewHolder2 extends ViewHolderBase {
    public View rootView;
    public TextView nameView;
    public ImageView iconView;

    public ItemViewHolder2(View itemView) {
        super(itemView);
    }
}
