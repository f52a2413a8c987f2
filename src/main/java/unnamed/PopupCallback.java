package unnamed;

/**
 * Closes the MOD subscription popup when its page closes its window (kind 23).
 */
public final class PopupCallback implements Runnable {
    public final SubscriptionPopup popup;
    public final int kind;

    public PopupCallback(SubscriptionPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.popup.dismiss();
    }
}
