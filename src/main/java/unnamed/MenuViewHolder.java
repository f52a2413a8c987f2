package unnamed;

import android.view.View;
import android.widget.TextView;

import hami.androidtv.R;

/** One row of the member page's setting menu (card_left_menu_2): u is the row, v its label. */
public final class MenuViewHolder extends ViewHolderBase {
    public final View u;
    public final TextView v;

    public MenuViewHolder(View itemView) {
        super(itemView);
        this.u = itemView;
        this.v = itemView.findViewById(R.id.nameTextview);
    }
}
