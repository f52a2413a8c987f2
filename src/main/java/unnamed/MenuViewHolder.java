package unnamed;

import android.view.View;
import android.widget.TextView;

import hami.androidtv.R;

/** One row of the member page's setting menu (card_left_menu_2): rowView is the row, nameView its label. */
public final class MenuViewHolder extends ViewHolderBase {
    public final View rowView;
    public final TextView nameView;

    public MenuViewHolder(View itemView) {
        super(itemView);
        this.rowView = itemView;
        this.nameView = itemView.findViewById(R.id.nameTextview);
    }
}
