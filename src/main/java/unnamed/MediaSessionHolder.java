/*
 * Creates a platform media session for the VOD player activity and wraps its token with a callback
 * bound to this holder. The session starts inactive and has no playback state.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.RemoteCallbackList;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;

import com.galvonex.hamivideo.PlayerActivityVod;

public class MediaSessionHolder {
    public final RemoteCallbackList callbacks;
    public PlaybackStateCompat playbackState;
    public final MediaSession session;
    /**
     * The compat token pairs the session's own token with a MediaSessionCallback that refers back
     * to this holder.
     */
    public final MediaSessionCompat$Token sessionToken;
    public boolean active;

    public MediaSessionHolder(PlayerActivityVod playerActivityVod) {
        super();
        this.active = false;
        this.callbacks = new RemoteCallbackList();
        this.session = new MediaSession(playerActivityVod, "PlayerActivityVod");
        this.sessionToken = new MediaSessionCompat$Token(this.session.getSessionToken(), new MediaSessionCallback(this));
    }

    /**
     * Always returns null, because the holder keeps no controller.
     */
    public KeyHolder getMediaController() {
        return null;
    }
}
