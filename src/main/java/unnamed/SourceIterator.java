/*
 * Iterates an ArrayMap2's keys (kind 0) or values (kind 1), or an ArraySet2's array (kind 2), by
 * position, with remove() deleting the element last returned from the source.
 */
package unnamed;

import java.util.Iterator;

/**
 * 依 kind 走訪集合的 {@link Iterator}：0 與 1 取自 {@link ArrayMap2} 的兩種元素，2 取自 {@link ArraySet2} 的陣列。
 */
public final class SourceIterator implements Iterator {
    public int index;
    public boolean canRemove;
    /**
     * Snapshot of the source size at construction, decremented only by remove().
     */
    public int size;
    public int kind;
    public Object source;

    public SourceIterator(int size) {
        this.size = size;
    }

    public SourceIterator(ArrayMap2 source, int kind) {
        this(source.size);
        this.source = source;

        this.kind = kind;
    }

    public SourceIterator(ArraySet2 source) {
        this(source.size);
        kind = 2;
        this.source = source;

    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        // When exhausted, hands off to Logger3.noSuchElement instead of reading an element.
        if (hasNext()) {
            int idx = index;
            Object ret;
            switch (kind) {
                case 0: {
                    ret = ((ArrayMap2) source).keyAt(idx);
                    break;
                }
                case 1: {
                    ret = ((ArrayMap2) source).valueAt(idx);
                    break;
                }
                default: {
                    ret = ((ArraySet2) source).array[idx];
                    break;
                }
            }
            index++;
            // Permits exactly one remove() per next().
            canRemove = true;
            return ret;
        }
        Logger3.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (canRemove) {
            // Steps back to the element just returned; index then also names the slot the
            // following element shifts into after removal.
            index--;
            switch (kind) {
                case 0: {
                    ((ArrayMap2)source).removeAt(index);
                    break;
                }
                case 1: {
                    ((ArrayMap2)source).removeAt(index);
                    break;
                }
                default: {
                    ((ArraySet2)source).removeAt(index);
                    break;
                }
            }
            // Keeps hasNext in line with the shrunk source, e.g. size 3, two next() calls and a
            // remove leave index 1 and size 2, so one element remains.
            size--;
            canRemove = false;
        } else {
            Diagnostics.illegalState("Call next() before removing an element.");
        }
    }

}
