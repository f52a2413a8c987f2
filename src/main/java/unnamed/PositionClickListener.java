package unnamed;

import android.view.View;

/**
 * A click on a text entry of a type "37" row: position n is the section's element n - 1, which
 * acts as its actionType says (CardAdapter3.onActionClick). Position 0 is the section's heading.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final ProgramViewHolder holder;
    public final int position;
    public final int kind;

    public PositionClickListener(ProgramViewHolder holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CardAdapter3 adapter = this.holder.adapter;
        if (this.position > 0 && adapter.cardData != null) {
            adapter.onActionClick(adapter.cardData.getElements().get(this.position - 1));
        }
    }
}
