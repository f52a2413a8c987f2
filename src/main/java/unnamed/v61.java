/*
 * Answers package queries through the app's Context: application and package info lookups, an
 * instant-app check for the binder caller, and a loader factory.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

public final class v61 implements CursorSource {
    public final Context context;

    /**
     * Flags come first here but are passed to PackageManager in its own order, name then flags;
     * unknown packages throw NameNotFoundException.
     */
    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // A call from this process's own uid is answered by mw0.w for the context instead of a
        // package lookup.
        if (Binder.getCallingUid() == Process.myUid()) {
            return mw0.w(this.context);
        }
        if (!BuildChecks.supportsInstantApps()) {
            return false;
        }
        // Otherwise the caller's uid is mapped to a package name; no name means false.
        String packagesForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (packagesForUid != null) {
            return this.context.getPackageManager().isInstantApp(packagesForUid);
        }
        return false;
    }

    public v61(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewFactory createLoader(BackendRequest request) {
        // The request is not consulted; each call returns a new UriModelLoader of type 1.
        return new UriModelLoader(this.context, 1);
    }
}
