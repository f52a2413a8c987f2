package unnamed;

/**
 * The player's own event sink (logSink): it names each event for the analytics listener, as
 * "EVENT_PLAYER_" plus the state, or the error text, and hands buffering, playing and the end of
 * the stream to the event listener and errors to the error listener.
 */
public final class PlayerEventBridge implements PlaybackCallback {
    public final HamiVideoPlayer player;
    public final int kind;

    public PlayerEventBridge(HamiVideoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onEvent(int event, String text, int arg1, int arg2) {
        HamiVideoPlayer player = this.player;
        ProgressCallback progress = player.eventListener;
        String message;
        switch (event) {
            case -1:
                message = "EVENT_PLAYER_ERROR " + text;
                if (player.errorListener != null) {
                    player.errorListener.onError(text);
                }
                break;
            case 0:
                message = "EVENT_PLAYER_PREPARED";
                break;
            case 1:
                message = "EVENT_PLAYER_BUFFERING";
                if (progress != null) {
                    progress.onStart();
                }
                break;
            case 2:
                message = "EVENT_PLAYER_PLAYING";
                // The menus read these tables, so they are refreshed on every playing event.
                player.copyTrackArrays();
                player.copyResolutionArrays();
                if (progress != null) {
                    progress.onComplete(player.getDurationMs());
                }
                break;
            case 3:
                message = "EVENT_PLAYER_PAUSED";
                break;
            case 4:
                message = "EVENT_PLAYER_STOPED";
                if (progress != null) {
                    progress.onDismiss();
                }
                break;
            case 5:
                message = "EVENT_PLAYER_RELEASED";
                if (progress != null) {
                    progress.onFinish();
                }
                break;
            default:
                return;
        }
        PlayerEvents messages = player.analyticsListener;
        if (messages != null) {
            messages.onEvent(message);
        }
    }
}
