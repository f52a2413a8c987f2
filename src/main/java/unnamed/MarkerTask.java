/*
 * Runs one of two Crashlytics marker-file jobs, chosen by taskType. Type 0 deletes the
 * initialization marker, whose directory comes from the FileStore and file name from the manager's
 * StateHolder, and returns whether the delete succeeded. Any other type looks for the controller's
 * crash marker: if present it is logged and deleted and the result is true; if absent, the
 * controller's d() is called and the result is false. Debug messages are logged only when the tag
 * is loggable at level 3, which is Log.DEBUG.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Callable;

public final class MarkerTask implements Callable {
    public final int taskType;
    public final CrashMarkerManager manager;

    public MarkerTask(CrashMarkerManager manager, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0: {
                // Removes the initialization marker file
                Boolean removed;
                try {
                    StateHolder marker = manager.initializationMarker;
                    boolean deleted = new File(((FileStore) marker.primary).getDirectory(),
                            (String) marker.secondary).delete();
                    String message = "Initialization marker file removed: " + deleted;
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    removed = deleted;
                } catch (Exception e) {
                    Log.e("FirebaseCrashlytics", "Problem encountered deleting Crashlytics initialization marker.",
                            e);
                    // Returns Boolean.FALSE rather than null, so the caller always gets a value.
                    removed = Boolean.FALSE;
                }
                return removed;
            }
            default: {
                // Checks for and consumes the crash marker of a previous run
                com.google.firebase.crashlytics.internal.common.a controller = manager.controller;
                StateHolder crashMarker = controller.c;
                FileStore store;
                String markerName;
                boolean found;
                if (!new File((store = (FileStore) crashMarker.primary).getDirectory(),
                        markerName = (String) crashMarker.secondary).exists()) {
                    controller.d();
                    found = false;
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    // The result of this delete is not checked, so found is true whenever the
                    // marker existed.
                    new File(store.getDirectory(), markerName).delete();
                    found = true;
                }
                return found;
            }
        }
    }
}
