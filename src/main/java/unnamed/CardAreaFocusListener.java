package unnamed;

import android.view.View;

import hami.androidtv.R;

/**
 * Focus on the banner (kind 0, type "207") or trending (kind 1, type "38") area of a card: the
 * row opens as for any card (CardAdapter3.onFocusChanged); the trending area also shows the row's
 * tip while it has focus.
 */
public final class CardAreaFocusListener implements View.OnFocusChangeListener {
    public final ProgramViewHolder holder;
    public final int kind;

    public CardAreaFocusListener(ProgramViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        View row = (View) this.holder.adapter.recyclerView.getParent();
        this.holder.adapter.onFocusChanged(view, hasFocus, row);
        if (hasFocus && this.kind == 1) {
            row.findViewById(R.id.type38tips_textView).setVisibility(View.VISIBLE);
        }
    }
}
