package unnamed;

/**
 * Player events as (event, text, arg1, arg2): -1 error (text, error type), 0 idle, 1 buffering,
 * 2 playing, 3 paused, 4 ended, 5 released, 20 video size (width, height), 21 audio track name,
 * 22 text track name.
 */
public interface PlaybackCallback {
    void onEvent(int event, String text, int arg1, int arg2);
}
