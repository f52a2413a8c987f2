/*
 * Checks once, when the class loads, whether Android's libcore.io.Memory and Robolectric's entry
 * class can be loaded. Any Throwable from a lookup counts as absent. isRealAndroid needs the first
 * present and the second absent.
 */
package unnamed;

public abstract class AndroidEnvironment {
    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    public static boolean isRealAndroid() {
        return memoryClass != null && !isRobolectric;
    }

    static {
        Class memoryCls = null;
        try {
            memoryCls = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
        }
        memoryClass = memoryCls;

        Class robolectricCls = null;
        try {
            robolectricCls = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable e) {
        }
        isRobolectric = robolectricCls != null;
    }
}
