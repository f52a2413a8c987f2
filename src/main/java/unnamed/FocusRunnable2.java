package unnamed;

/**
 * A home video card took focus (VideoCardHolder, kind 1): its row scrolls to the top of the page
 * (the same step as UiActionTask 14).
 */
public final class FocusRunnable2 implements Runnable {
    public final VideoCardHolder target;
    public final int kind;

    public FocusRunnable2(VideoCardHolder target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (target.callback != null) {
            target.callback.scrollToRow(target.position, false, 1);
        }
    }
}
