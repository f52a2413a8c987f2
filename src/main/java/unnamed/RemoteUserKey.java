/*
 * Lets a MediaSessionManager.RemoteUserInfo act as a value key. Equality and hash come from the
 * wrapped info, so two wrappers of equal infos match in hash-based collections.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import java.util.Objects;

/** Wraps a {@link MediaSessionManager.RemoteUserInfo} and compares by its value. */
public final class RemoteUserKey implements RemoteUser {

    /** The wrapped {@link MediaSessionManager.RemoteUserInfo}. */
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUserKey(String packageName, int pid, int uid) {
        // MediaHelper takes the values in the order pid, uid, packageName, which differs from this
        // constructor's order.
        this(MediaHelper.createRemoteUserInfo(pid, uid, packageName));
    }

    public RemoteUserKey(MediaSessionManager.RemoteUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUserKey)) {
            return false;
        }
        RemoteUserKey other = (RemoteUserKey) obj;
        return userInfo.equals(other.userInfo);
    }

    @Override
    public int hashCode() {
        // A hash over the single wrapped object, consistent with equals.
        return Objects.hash(userInfo);
    }
}
