package unnamed;

import android.view.View;

/**
 * Click on a row of a small list, picked by kind: 0 a tab of the game sheet's top menu, which
 * becomes the selected tab; 1 a video of the like screen, picked or unpicked; 2 a video recommended
 * to the new profile, which ends the profile set-up.
 */
public final class TopMenuClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public TopMenuClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TopMenuAdapter topMenuAdapter = (TopMenuAdapter) adapter;
                topMenuAdapter.selectedIndex = position;
                topMenuAdapter.lastIndex = position;
                topMenuAdapter.notifyDataChanged();
                return;
            }
            case 1:
                ((LikeListAdapter) adapter).toggle(position);
                return;
            default:
                ((LikeVodAdapter) adapter).fragment.finishSetup();
        }
    }
}
