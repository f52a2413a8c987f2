package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final SearchViewHolder owner;

    public FocusChangeListener(SearchViewHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = this.mode;
        SearchViewHolder owner = this.owner;
        // Mode 0 moves focus on to frameLayout when focus is gained and ignores focus loss. Any
        // other mode mirrors focus onto nameTextView's selected state.
        switch (mode) {
            case 0: {
                if (hasFocus) owner.frameLayout.requestFocus();
                break;
            }
            default: owner.nameTextView.setSelected(hasFocus);
        }
    }
}
