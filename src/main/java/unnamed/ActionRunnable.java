package unnamed;

import android.view.View;

/**
 * One runnable for two jobs picked by mode, which each constructor fixes. Mode 0 moves focus to a
 * recycler row after a row change. Mode 1 sends an event batch for the left menu.
 */
public final class ActionRunnable implements Runnable {

    public final Object finisher;

    public final int mode;

    public final int position;

    public final Object target;

    public final Object payload;

    @Override
    public final void run() {
        switch (this.mode) {
            case 7 -> {
                // The next home page message starts sliding in (SwitchRunnable 6): it shows now.
                ((HomePageController) ((SwitchRunnable) this.target).target).messageText.setVisibility(View.VISIBLE);
            }
            default -> {
            }
        }
    }

    /** Kind 7: the start action of the home page message's slide (SwitchRunnable 6). */
    public ActionRunnable(SwitchRunnable target, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = 0;
        this.payload = null;
        this.finisher = null;
    }

}
