/*
 * Derives a field value that cycles from 0 to rangeCount - 1, where rangeCount is how many whole
 * units fit into a larger precise duration; get reads the position in the cycle and set moves the
 * instant by whole units.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;

public class DividedRangeDateTimeField extends PreciseDurationDateField {
    public final DurationFieldBase rangeDuration;
    public final int rangeCount;

    public DividedRangeDateTimeField(DateTimeFieldType type, DurationFieldBase unit, DurationFieldBase rangeDuration) {
        super(type, unit);
        if (!rangeDuration.isPrecise()) {
            ThrowHelper.fail("Range duration field must be precise");
            throw null;
        }
        // Integer division truncates, so a 60000 ms range over 1000 ms units gives a rangeCount of
        // 60.
        rangeCount = (int) (rangeDuration.getUnitMillis() / unitMillis);
        if (rangeCount < 2) {
            ThrowHelper.fail("The effective range must be at least 2");
            throw null;
        }
        this.rangeDuration = rangeDuration;
    }

    @Override
    public final DurationFieldBase getRangeDurationField() {
        return rangeDuration;
    }

    @Override
    public final int get(long instant) {
        // With 1000 ms units and rangeCount 60, instant 61000 gives 61 % 60 = 1, while instant
        // -1001 gives 59 + (-1000 / 1000 % 60) = 58.
        if (instant >= 0) {
            return (int) ((instant / unitMillis) % rangeCount);
        } else {
            // negative instants count down from the top of the range
            return (rangeCount - 1) + (int) (((instant + 1) / unitMillis) % rangeCount);
        }
    }

    @Override
    public final long set(int value, long instant) {
        ClockSource.verifyValueBounds(this, value, 0, rangeCount - 1);
        // Shifts by the unit difference: value 5 at instant 61000 (current value 1) yields 61000 +
        // 4 * 1000 = 65000.
        return instant + (value - get(instant)) * (long) unitMillis;
    }

    @Override
    public final int getMaximumValue() {
        return rangeCount - 1;
    }
}
