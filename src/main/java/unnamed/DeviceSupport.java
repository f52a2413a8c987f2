package unnamed;

/**
 * Whether this device may build a player. It starts out supported; preparePlayer marks it again
 * once the AAC decoder is found.
 */
public final class DeviceSupport {
    public static boolean supported = true;

    public static boolean isSupported() {
        return supported;
    }

    public static void markSupported() {
        supported = true;
    }
}
