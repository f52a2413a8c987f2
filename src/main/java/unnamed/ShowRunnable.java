package unnamed;

import android.view.View;

/**
 * A home video card's timed step (VideoCardHolder): kind 0 hides the card's preview video and
 * shows its poster again, kind 1 shows the video over the poster.
 */
public final class ShowRunnable implements Runnable {
    public final VideoCardHolder card;
    public final int kind;

    public ShowRunnable(VideoCardHolder card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (card.videoView == null || card.posterImage == null) {
            return;
        }
        card.videoView.setVisibility(kind == 1 ? View.VISIBLE : View.INVISIBLE);
        card.posterImage.setVisibility(kind == 1 ? View.INVISIBLE : View.VISIBLE);
        card.hidden = kind == 0;
    }
}
