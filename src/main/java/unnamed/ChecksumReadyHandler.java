/*
 * Turns a checksum result from PackageManager into a single string for a callback. A null list, a
 * list with no matching entry, or a throw during the scan all report null instead of a hex string.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumReadyHandler implements PackageManager.OnChecksumsReadyListener {

    public final ChecksumCallback callback;

    public ChecksumReadyHandler(ChecksumCallback checksumCallback) {
        this.callback = checksumCallback;
    }

    // Reports the first checksum of type 8 as a hex string, or null when there is none.
    @Override
    public final void onChecksumsReady(List list) {
        if (list == null) {
            this.callback.onResult(null);
            return;
        }
        try {
            for (Object item : list) {
                ApkChecksum checksum = (ApkChecksum) item;
                if (checksum.getType() == 8) {
                    byte[] value = checksum.getValue();
                    int length = value.length;
                    // Each byte takes two characters, so a 32-byte value yields a 64-character
                    // string.
                    char[] hex = new char[length + length];
                    for (int i = 0; i < value.length; i++) {
                        byte b = value[i];
                        // The mask stops sign extension: byte -1 becomes 255, giving high index 15
                        // and low index 15, while byte 0x3A gives indices 3 and 10.
                        int unsigned = b & 0xff;
                        char[] digits = BuildChecks.HEX_DIGITS;
                        hex[i + i] = digits[unsigned >>> 4];
                        hex[i + i + 1] = digits[b & 15];
                    }
                    this.callback.onResult(new String(hex));
                    return;
                }
            }
            this.callback.onResult(null);
        } catch (Throwable th) {
            this.callback.onResult(null);
        }
    }
}
