package unnamed;

/**
 * Takes the player's messages, such as "EVENT_PLAYER_BUFFERING" or an error text.
 */
public interface PlayerEvents {
    void onEvent(String event);
}
