/*
 * Runnable that applies a skip-silence setting to the player view reached through the owner's
 * callback. owner.callback must be a SurfaceCallbackAdapter, or the cast throws.
 */
package unnamed;

public final class SkipSilenceUpdater implements Runnable {
    public final PopupHolder owner;
    public final boolean enabled;

    public SkipSilenceUpdater(PopupHolder owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        SurfaceCallbackAdapter player = (SurfaceCallbackAdapter) this.owner.callback;
        int sdkInt = MediaUtil.SDK_INT;
        boolean skipSilenceEnabled = this.enabled;
        // Event 23 is sent only when the value changes, so repeated runs with the same setting
        // notify no listener.
        if (player.view.skipSilenceEnabled != skipSilenceEnabled) {
            player.view.skipSilenceEnabled = skipSilenceEnabled;
            player.view.listeners.sendEvent(23, new SkipSilenceEvent(skipSilenceEnabled));
        }
    }
}
