/*
 * Holds an immutable name and index pair and publishes two field keys that are the base-36 strings
 * of 0 and 1.
 */
package unnamed;

public final class BundleableItem implements BundleConvertible {
    public static final String FIELD_0_KEY;
    public static final String FIELD_1_KEY;

    static {
        // Reading the field forces PlatformInfo to be initialized first.
        int sdkInt = PlatformInfo.sdkInt;
        // Radix 36 leaves single digits unchanged, so these keys are "0" and "1".
        FIELD_0_KEY = Integer.toString(0, 36);
        FIELD_1_KEY = Integer.toString(1, 36);
    }

    public final String name;
    public final int index;

    public BundleableItem(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
