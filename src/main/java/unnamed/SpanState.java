/*
 * Holds a validity flag, an orientation and a mode, and turns them into codes. getCode maps a mode
 * to a fixed code when the orientation is 0, 4 or 5, and findSpan defers to
 * NetworkContext.toConnectionType. Both return fixed values while the state is invalid. invalidate
 * resets every field to its unset value, and the layout-manager constructor calls it, so a state
 * built that way starts invalid.
 */
package unnamed;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.Serializable;
import java.util.Arrays;

public final class SpanState
{
    public final Object layoutManager;
    public boolean valid;
    public int orientation;
    public int mode;
    public boolean dirty;
    /**
     * Holds a String when set by the first constructor; only when it holds an int[] does
     * invalidate fill it with -1.
     */
    public Serializable spanIndices;
    public boolean pending;
    
    public SpanState(final boolean valid, final int orientation, final int mode, final boolean dirty, final String spanIndices, final boolean pending, final String layoutManager) {
        this.valid = valid;
        this.orientation = orientation;
        this.mode = mode;
        this.dirty = dirty;
        // Null strings become empty strings, so this constructor never leaves spanIndices or
        // layoutManager null.
        this.spanIndices = spanIndices == null ? "" : spanIndices;
        this.pending = pending;
        this.layoutManager = layoutManager == null ? "" : layoutManager;
    }
    
    public SpanState(final StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.invalidate();
    }
    
    public int getCode() {
        int n = 1;
        // An invalid state always yields 1, whatever orientation and mode hold.
        if (!this.valid) {
            return 1;
        }
        final int orientation = this.orientation;
        // Only orientations 0, 4 and 5 use the mode table; orientation 4 with mode 11 returns 4,
        // and any other orientation returns 0.
        if (orientation == 0 || orientation == 4 || orientation == 5) {
            switch (this.mode) {
                // Modes outside 1 to 15 fall through to 0.
                default: {
                    n = 0;
                    break;
                }
                case 15: {
                    return 17;
                }
                case 14: {
                    return 16;
                }
                case 13: {
                    return 18;
                }
                case 12: {
                    return 13;
                }
                case 11: {
                    return 4;
                }
                case 10: {
                    return 12;
                }
                case 9: {
                    return 15;
                }
                case 8: {
                    return 14;
                }
                case 7: {
                    return 6;
                }
                case 6: {
                    return 11;
                }
                case 5: {
                    return 10;
                }
                case 4: {
                    return 5;
                }
                case 3: {
                    return 9;
                }
                case 2: {
                    return 8;
                }
                case 1: {
                    return 7;
                }
            }
            return n;
        }
        return 0;
    }
    
    public int findSpan() {
        if (!this.valid) {
            // While invalid, the result is 6 without consulting NetworkContext.
            return 6;
        }
        return NetworkContext.toConnectionType(this.orientation, this.mode);
    }
    
    public void invalidate() {
        // The unset values are orientation -1 and mode Integer.MIN_VALUE; getCode maps these to 0
        // and findSpan never reads them, because valid is false.
        this.orientation = -1;
        this.mode = Integer.MIN_VALUE;
        this.valid = false;
        this.dirty = false;
        this.pending = false;
        // When called from the layout-manager constructor, spanIndices is still null here, so
        // nothing is filled.
        final int[] spanIndices = this.spanIndices instanceof int[] ? (int[])this.spanIndices : null;
        if (spanIndices != null) {
            Arrays.fill(spanIndices, -1);
        }
    }
}
