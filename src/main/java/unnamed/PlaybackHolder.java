package unnamed;

import android.util.Log;

import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The answer of the VOD player's bookmark write (setMyBookmark, kind 20): nothing follows it, a
 * failure is only logged.
 */
public final class PlaybackHolder implements ResultCallback4 {
    public final int kind;
    public final PlayerActivityVod activity;
    public final ActivityHolder holder;

    public PlaybackHolder(int kind, PlayerActivityVod activity, ActivityHolder holder) {
        this.kind = kind;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(Object error) {
        Log.w("PlayerActivityVod", "setMyBookmark failed: " + error);
    }
}
