/*
 * Builds a fresh KeyHolder on each call, keyed by a RemoteUserKey for the media session's current
 * controller, for a VOD player activity.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import com.galvonex.hamivideo.PlayerActivityVod;

public final class SessionInfoFactory extends MediaSessionHolder {
    public SessionInfoFactory(PlayerActivityVod activityVod) {
        super(activityVod);
    }

    @Override
    public final KeyHolder getMediaController() {
        MediaSessionManager.RemoteUserInfo remoteUserInfo = session.getCurrentControllerInfo();
        KeyHolder keyHolder = new KeyHolder();
        keyHolder.key = new RemoteUserKey(remoteUserInfo);
        return keyHolder;
    }
}
