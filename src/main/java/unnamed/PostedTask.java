package unnamed;

import android.os.Handler;

/**
 * Runs once a home banner's start label has been laid out (ProgramCardHolder.bindStartLabel,
 * kind 8): the label starts scrolling when its text is longer than the label.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final ProgramCardHolder holder;
    public final Handler handler;
    public final boolean flag;

    public PostedTask(int kind, ProgramCardHolder holder, Handler handler, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.holder.startLabel.setSelected(true);
    }
}
