package unnamed;

/**
 * The task a focus listener posts for a view that took focus. Kind 2: FocusChangeHandler 26's
 * ranking row (CardRow) took focus, and the page scrolls it to the top.
 */
public final class ViewActionTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object view;

    public ViewActionTask(int kind, Object owner, Object view, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 2) {
            HomePageController.onRowFocused((CardRow) ((FocusChangeHandler) owner).target);
        }
    }
}
