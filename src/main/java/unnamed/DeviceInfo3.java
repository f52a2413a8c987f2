/*
 * Caches the device manufacturer and model from android.os.Build once, when the class is
 * initialised.
 */
package unnamed;

import android.os.Build;

public abstract class DeviceInfo3
{
    public static final String manufacturer;
    public static final String model;
    
    static {
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
    }
}
