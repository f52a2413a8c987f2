package unnamed;

import android.view.View;

/**
 * Runs just after a home banner card's texts were set while hidden (ProgramCardHolder2): mode 0
 * shows the title, mode 1 the episode label, any other mode lets the genre line scroll when it
 * is longer than its view.
 */
public final class CardDelayedTask implements Runnable {
    public final ProgramCardHolder2 target;
    public final int mode;

    public CardDelayedTask(ProgramCardHolder2 target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.titleText.setVisibility(View.VISIBLE);
                return;
            case 1:
                this.target.episodeLabel.setVisibility(View.VISIBLE);
                return;
            default:
                this.target.genreText.setSelected(true);
        }
    }
}
