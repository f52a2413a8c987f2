package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app's version name and the device's Android release, as the requests send them.
 */
public abstract class AppInfo {

    /**
     * The versionName of the installed package, or "" if the package lookup fails.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The Android release, for example "9".
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // The build's flavour and whether search hides VOD titles whose start time has not come
    // (VodListMapper); both keep their defaults here.
    public static int variant;
    public static boolean vodFilter;
}
