package unnamed;

import org.joda.time.DateTimeFieldType;

public abstract class PreciseDurationDateField extends BaseDateField {

    /** The unit duration field. */
    public final DurationFieldBase durationField;

    /** The unit milliseconds. */
    public final long unitMillis;

    /**
     * Constructor.
     *
     * @param type  the field type
     * @param unitDuration  the unit duration field, must be precise
     */
    public PreciseDurationDateField(DateTimeFieldType type, DurationFieldBase unitDuration) {
        // The unit must be precise and at least 1 ms; otherwise construction is rejected. All the
        // rounding below relies on a fixed, positive unitMillis.
        super(type);
        if (!unitDuration.isPrecise()) {
            ThrowHelper.throwIllegalArgument("Unit duration field must be precise");
            throw null;
        }
        unitMillis = unitDuration.getUnitMillis();
        if (unitMillis < 1) {
            ThrowHelper.throwIllegalArgument("The unit milliseconds must be at least 1");
            throw null;
        }
        this.durationField = unitDuration;
    }

    /**
     * Get the field duration field.
     *
     * @return the field duration field
     */
    @Override
    public final DurationFieldBase getDurationField() {
        return durationField;
    }

    /**
     * Returns false, as durationField is always precise.
     */
    @Override
    public final boolean isLenient() {
        return false;
    }
    
    /**
     * Get the minimum value for the field.
     *
     * @return the minimum value
     */
    @Override
    public int getMinimumValue() {
        return 0;
    }

    /**
     * Computes the remainder of the duration after removing whole units.
     *
     * @param duration  the duration to remove precise units from
     * @return the amount of milliseconds contained in the duration remaining
     * after the maximum number of precise units have been removed
     */
    @Override
    public long remainder(long duration) {
        long unitMillis = this.unitMillis;
        if (duration >= 0) {
            return duration % unitMillis;
        } else {
            // Java % truncates toward zero, so negative durations are shifted to give a result in
            // [0, unitMillis). With a unit of 1000, -1 gives 999 and -1000 gives 0.
            return (duration + 1) % unitMillis + (unitMillis - 1);
        }
    }

    @Override
    public long roundFloor(long instant) {
        long unitMillis = this.unitMillis;
        if (instant >= 0) {
            return instant - instant % unitMillis;
        } else {
            // Shifts by one so exact multiples stay put. With a unit of 1000, both -1 and -1000
            // give -1000.
            instant += 1;
            return instant - instant % unitMillis - unitMillis;
        }
    }

    @Override
    public long roundCeiling(long instant) {
        long unitMillis = this.unitMillis;
        if (instant > 0) {
            // Positive instants round up to the next multiple, and exact multiples stay put: 1 and
            // 1000 both give 1000.
            instant -= 1;
            return instant - instant % unitMillis + unitMillis;
        } else {
            // For zero or negative values, truncation toward zero is already the ceiling: -1500
            // gives -1000.
            return instant - instant % unitMillis;
        }
    }

    @Override
    public long set(int value, long instant) {
       ClockSource.verifyValueBounds(this, value, getMinimumValue(), getMaximumValueForSet(instant, value));
        // Moves by whole units after the bounds check. The int difference is multiplied by a long,
        // so the product is computed in long.
        instant += (value - get(instant)) * unitMillis;
        return instant;
    }
}
