/*
 * Abstract base for a duration field typed by Joda-Time's DurationFieldType: subclasses add units
 * to an instant, measure instant differences, and report unit millis, precision and support.
 */
package unnamed;

import org.joda.time.DurationFieldType;

public abstract class DurationFieldBase implements Comparable {

    public DurationFieldBase() {
    }

    public abstract long add(int value, long instant);

    public abstract long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);

    public abstract DurationFieldType getType();

    public abstract long getUnitMillis();

    public abstract boolean isPrecise();

    public abstract boolean isSupported();

    public DurationFieldBase(int ignored) {
    }
}
