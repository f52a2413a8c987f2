/*
 * Wraps a date-time field and presents its values in units of 100. Reads floor-divide the wrapped
 * value by 100. Writes multiply by 100 and keep the position within the current unit. The bounds
 * are the wrapped field's bounds, floor-divided the same way. The duration field is the wrapped
 * duration scaled by the field type's factor, or null when the wrapped field has none.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.field.ScaledDurationField;

public final class ScaledCenturyField extends DecoratedTimeField {
    public final ScaledDurationField durationField;
    public final DurationFieldBase rangeField;
    public final int unitFactor;
    public final int minValue;
    public final int maxValue;

    public ScaledCenturyField(ConstraintSpec constraintSpec, DurationFieldBase durationFieldBase) {
        super(constraintSpec, DateTimeFieldType.k);
        DateTimeFieldType dateTimeFieldType = DateTimeFieldType.k;
        DurationFieldBase durationFieldBase2 = constraintSpec.getDurationField();
        if (durationFieldBase2 == null) {
            this.durationField = null;
        } else {
            this.durationField = new ScaledDurationField(durationFieldBase2, dateTimeFieldType.a());
        }
        this.rangeField = durationFieldBase;
        this.unitFactor = 100;
        // floor division, also for negative bounds
        int minimum = constraintSpec.getMinimumValue();
        // Example: minimum -150 gives (-149 / 100) - 1 = -2; plain -150 / 100 would give -1.
        int i = minimum >= 0 ? minimum / 100 : ((minimum + 1) / 100) - 1;
        int maximum = constraintSpec.getMaximumValue();
        int i2 = maximum >= 0 ? maximum / 100 : ((maximum + 1) / 100) - 1;
        this.minValue = i;
        this.maxValue = i2;
    }

    @Override
    public final long add(int i, long j) {
        // The amount is scaled before delegating: adding 2 adds 200 to the wrapped field.
        return this.wrappedField.add(i * this.unitFactor, j);
    }

    @Override
    public final long addLong(long j, long j2) {
        // Same scaling for long amounts: 3 becomes 300 wrapped units.
        return this.wrappedField.addLong(j, j2 * this.unitFactor);
    }

    @Override
    public final DurationFieldBase getDurationField() {
        return this.durationField;
    }

    @Override
    public final int getMaximumValue() {
        return this.maxValue;
    }

    @Override
    public final DurationFieldBase getRangeDurationField() {
        DurationFieldBase durationFieldBase = this.rangeField;
        // Falls back to the base class range field when none was given at construction.
        return durationFieldBase != null ? durationFieldBase : super.getRangeDurationField();
    }

    @Override
    public final long roundCeiling(long j) {
        ConstraintSpec constraintSpec = this.wrappedField;
        // First moves to the start of the current unit (wrapped 1987 becomes 1900), then lets the
        // wrapped field round that instant up.
        return constraintSpec.roundCeiling(constraintSpec.set(get(j) * this.unitFactor, j));
    }

    @Override
    public final long roundFloor(long j) {
        // Same move to the unit start (1987 to 1900), followed by the wrapped field's own floor
        // rounding.
        return this.wrappedField.roundFloor(this.wrappedField.set(get(j) * this.unitFactor, j));
    }

    @Override
    public final long set(int i, long j) {
        // The new value is checked against the floor-divided bounds before anything is written.
        ClockSource.verifyValueBounds(this, i, this.minValue, this.maxValue);
        ConstraintSpec constraintSpec = this.wrappedField;
        int c = constraintSpec.get(j);
        // keep the position within the current unit (floor modulo)
        int remainder = c >= 0 ? c % this.unitFactor : ((c + 1) % this.unitFactor) + (this.unitFactor - 1);
        // Example: set(20) while the wrapped value is 1987 writes 2087.
        return constraintSpec.set((i * this.unitFactor) + remainder, j);
    }

    @Override
    public final int get(long j) {
        int c = this.wrappedField.get(j);
        // Example: 1987 gives 19, and -1 gives (0 / 100) - 1 = -1 rather than 0.
        return c >= 0 ? c / this.unitFactor : ((c + 1) / this.unitFactor) - 1;
    }

    @Override
    public final int getMinimumValue() {
        return this.minValue;
    }
}
