package unnamed;

import android.view.View;

/**
 * The controls of a VodInfoPanel: the info view shown over the title and its play button.
 */
public final class VodControls {
    public View infoView;
    public View playButton;

    public void hideInfo() {
        this.infoView.setVisibility(View.INVISIBLE);
        this.playButton.requestFocus();
    }
}
