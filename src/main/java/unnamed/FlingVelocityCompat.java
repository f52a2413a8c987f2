/*
 * Static helpers that return the scaled maximum and minimum fling velocities ViewConfiguration
 * reports for a given input device, axis and fling source, passing all three arguments through
 * unchanged.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingVelocityCompat {

    public static int maxFlingVelocity(ViewConfiguration viewConfiguration, int deviceId, int axis, int flingInput) {
        return viewConfiguration.getScaledMaximumFlingVelocity(deviceId, axis, flingInput);
    }

    public static int minFlingVelocity(ViewConfiguration viewConfiguration, int deviceId, int axis, int flingInput) {
        return viewConfiguration.getScaledMinimumFlingVelocity(deviceId, axis, flingInput);
    }
}
