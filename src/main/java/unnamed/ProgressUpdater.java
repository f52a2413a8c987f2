package unnamed;

import android.widget.ProgressBar;

/**
 * Sets a watched card's progress bar (type "15") from its item, posted by the holder's bind:
 * percent is the watched fraction, shown out of 100. A value that is not a number leaves the bar.
 */
public final class ProgressUpdater implements Runnable {
    public final ProgramViewHolder holder;
    public final ContentBean item;
    public final ProgressBar progressBar;

    public ProgressUpdater(ProgramViewHolder holder, ContentBean item, ProgressBar progressBar) {
        this.holder = holder;
        this.item = item;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        try {
            this.progressBar.setProgress((int) (Float.parseFloat(this.item.percent) * 100.0F));
        } catch (Exception e) {
            // no progress known
        }
    }
}
