/*
 * Passes the player's current listeners to each PlayerListener given to onResult, through
 * onListenersChanged.
 */
package unnamed;

public final class CallbackAdapter implements ResultCallback {
    public final Player player;

    public CallbackAdapter(Player player) {
        this.player = player;
    }

    @Override
    public void onResult(Object obj) {
        ((PlayerListener) obj).onListenersChanged(this.player.listeners);
    }
}
