/*
 * Runs on behalf of a popup holder; both modes only touch the clock of the holder's renderer,
 * which must be a PopupRenderer.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final int mode;
    public final PopupHolder owner;

    public ReleaseTask(PopupHolder popupHolder, int mode) {
        super();
        this.mode = mode;
        this.owner = popupHolder;
    }

    @Override
    public final void run() {
        PopupHolder popupHolder = this.owner;
        // Any mode other than 0 takes the same path as mode 0.
        switch (this.mode) {
            default: {
                ((PopupRenderer) popupHolder.renderer).clock.getClass();
            } break;
            case 0: {
                ((PopupRenderer) popupHolder.renderer).clock.getClass();
            } break;
        }
    }
}
