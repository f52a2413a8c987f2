/*
 * Holds one variable of a linear constraint system: its rank, fixed value, pivot data and the list
 * of ConstraintRow objects that reference it. addRow never lists a row twice and removeRow keeps
 * the remaining order, while resetWithValue and applyRowUpdate push a change into every listed row
 * and then empty the list; reset returns the object to the UNKNOWN type for reuse.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable.Type;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float constant;
    public final float[] copyWeights;
    public boolean isFixed;
    public boolean isQueued;
    public int pivotCount;
    public int pivotIndex;
    public int refCount;
    public ConstraintRow[] rows;
    public int rowCount;
    /**
     * Orders variables through compareTo; -1 is its value after construction and after reset.
     */
    public int rank = -1;
    public final float[] weights = new float[9];
    public Type type;

    public SolverVariable(Type type) {
        this.pivotIndex = -1;
        this.refCount = 0;
        this.isFixed = false;

        // Starts with room for 16 rows; addRow doubles the array when it is full.
        this.rows = new ConstraintRow[16];
        this.rowCount = 0;
        this.pivotCount = 0;
        this.isQueued = false;
        this.copyWeights = new float[9];
        this.type = type;
    }

    /**
     * Compares by identity, so adding a row already present does nothing; when the array is full
     * it doubles, for example from 16 to 32 slots, before appending.
     */
    public final void addRow(ConstraintRow row) {
        ConstraintRow[] aConstraintRow;
        int i = 0;
        while(true) {
            int j = this.rowCount;
            aConstraintRow = this.rows;
            if (i >= j) {
                if (j >= aConstraintRow.length) {
                    aConstraintRow = Arrays.copyOf(aConstraintRow, aConstraintRow.length * 2);
                    this.rows = aConstraintRow;
                }

                aConstraintRow[this.rowCount++] = row;
                return;
            }

            if (aConstraintRow[i] == row) {
                return;
            }

            ++i;
        }
    }

    /**
     * Does nothing when the row is absent; otherwise later entries shift left by one, keeping
     * their order.
     */
    public final void removeRow(ConstraintRow row) {
        int j = 0;
        int k = this.rowCount;

        int i;
        while(true) {
            if (j >= k) {
                return;
            }

            if (this.rows[j] == row) {
                i = j;
                break;
            }

            ++j;
        }

        for(int index = i; index < k - 1; ++index) {
            ConstraintRow[] aConstraintRow = this.rows;
            aConstraintRow[index] = aConstraintRow[index + 1];
        }

        --this.rowCount;
    }

    public final void reset() {
        Type type;
        type = Type.UNKNOWN;

        this.type = type;
        this.refCount = 0;
        this.rank = -1;
        this.pivotIndex = -1;
        this.constant = 0.0F;
        this.isFixed = false;
        // Clears the row references up to rowCount; of the two weight arrays only copyWeights is
        // zeroed, so weights keeps its values.
        int i = this.rowCount;
        for(int j = 0; j < i; ++j) {
            this.rows[j] = null;
        }

        this.rowCount = 0;
        this.pivotCount = 0;
        this.isQueued = false;
        Arrays.fill(this.copyWeights, 0.0F);
    }

    @Override
    public final int compareTo(Object o) {
        SolverVariable other = (SolverVariable) o;
        // Sorts ascending by rank, using the difference of the two ranks.
        return this.rank - other.rank;
    }

    @Override
    public final  String toString() {
        return this.rank + "";
    }

    /**
     * Fixes the variable at value, lets each listed row update itself through updateWithVariable,
     * then empties the list by setting rowCount to 0, leaving the old references in the array.
     */
    public final void resetWithValue(LinearSystem system, float value) {
        this.constant = value;
        this.isFixed = true;
        int i = this.rowCount;
        this.pivotIndex = -1;
        for(int j = 0; j < i; ++j) {
            this.rows[j].updateWithVariable(system, this, false);
        }

        this.rowCount = 0;
    }

    /**
     * Passes row to every listed row's updateWithRow and then empties the list the same way.
     */
    public final void applyRowUpdate(LinearSystem system, ConstraintRow row) {
        int i = this.rowCount;
        for(int j = 0; j < i; ++j) {
            this.rows[j].updateWithRow(system, row, false);
        }

        this.rowCount = 0;
    }

}
