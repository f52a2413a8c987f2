/*
 * Static pass-through calls to the signing APIs of PackageManager, PackageInfo and SigningInfo,
 * each returning the platform result unchanged. All of these platform methods exist only from API
 * level 28, so these calls can run only on such devices.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public abstract class SigningCompat {
    public static Signature[] getApkContentsSigners(SigningInfo info) {
        return info.getApkContentsSigners();
    }

    public static long getVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }

    public static Signature[] getSigningHistory(SigningInfo info) {
        return info.getSigningCertificateHistory();
    }

    /**
     * sha holds certificate digest bytes, and type is passed through as the platform's certificate
     * input type.
     */
    public static boolean hasCertificate(PackageManager pm, String packageName, byte[] sha, int type) {
        return pm.hasSigningCertificate(packageName, sha, type);
    }

    public static boolean isMultiSigner(SigningInfo info) {
        return info.hasMultipleSigners();
    }
}
