/*
 * Static helpers around platform constructors and ImageDecoder settings. The wrappers reorder
 * arguments, size before name and pid and uid before the package, and fix the decoder to software
 * allocation or the low-RAM memory policy.
 */
package unnamed;

import android.database.CursorWindow;
import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;

public abstract class MediaHelper {

    public static CursorWindow createCursorWindow(long windowSizeBytes, String name) {
        return new CursorWindow(name, windowSizeBytes);
    }

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void setAllocatorSoftware(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setMemorySizePolicyLowRam(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
