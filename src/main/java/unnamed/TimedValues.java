/*
 * Ratio and timestamp in volatile fields, each read and written separately.
 */
package unnamed;

public final class TimedValues {
    public volatile float ratio;
    public volatile long timestamp;
}
