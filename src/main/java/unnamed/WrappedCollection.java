/*
 * Collection view over one of two sources, chosen by kind on every call: kind 0 wraps an Object[]
 * as read-only, and any other kind wraps the values of an ArrayMap2. Every method casts source to
 * the type its kind expects, so kind and source must match. Kind 0 rejects every mutation with a
 * message; the map view supports clear, remove, removeAll and retainAll by changing the map
 * itself. add and addAll are unsupported for both kinds.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class WrappedCollection implements Collection {
    public final int kind;
    public final Object source;

    public WrappedCollection(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // Values cannot be added without keys, so the map view rejects add too.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection p0) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ((ArrayMap2) this.source).clear();
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0:
                boolean z = false;
                Object[] array = (Object[]) this.source;
                int size = -1;
                // The whole array is scanned with no early exit; any match makes size
                // non-negative. For ["a", null], contains(null) sets size to 0 and returns true.
                if (element == null) {
                    int length = array.length;
                    for (int i = 0; i < length; i++) {
                        Object file = array[i];
                        if (file == null) {
                            size = 0;
                        }
                    }
                } else {
                    int length2 = array.length;
                    for (int i2 = 0; i2 < length2; i2++) {
                        Object file2 = array[i2];
                        if (element.equals(file2)) {
                            size = i2;
                        }
                    }
                }
                if (size >= 0) {
                    z = true;
                }
                return z;
            default:
                return (((ArrayMap2) this.source).indexOfValue(element) >= 0 ? true : false);
        }
    }

    @Override
    public final boolean containsAll(Collection of) {
        switch (kind) {
            case 0:
                boolean result;
                Iterable iterable = (Iterable) of;
                // An empty argument is contained trivially; otherwise the loop stops at the first
                // element contains() rejects.
                if (!((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                    } while (contains(iterator.next()));
                    result = false;
                } else {
                    result = true;
                }
                return result;
            default:
                for (Object item : of) {
                    if (!contains(item)) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return ((Object[]) this.source).length == 0;
            default:
                return ((ArrayMap2) this.source).isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                Object[] elements = (Object[]) this.source;
                ArrayIterator iterator = new ArrayIterator(elements);
                return iterator;
            default:
                // The map's own iterator; the 1 it is passed selects the variant, which is not
                // defined here.
                return new SourceIterator((ArrayMap2) this.source, 1);
        }
    }

    @Override
    public final boolean remove(Object p0) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ArrayMap2 arrayMap2 = (ArrayMap2) this.source;
                // Removes the entry at the index indexOfValue gives and returns true, or returns
                // false if no entry holds the value.
                int index = arrayMap2.indexOfValue(p0);
                if (index >= 0) {
                    arrayMap2.removeAt(index);
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean removeAll(Collection of) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                boolean z;
                ArrayMap2 arrayMap2 = (ArrayMap2) this.source;
                int i = arrayMap2.count;
                int i2 = 0;
                for (int i3 = 0; i3 < i; i3++) {
                    Object valueOf = arrayMap2.valueAt(i3);
                    if (of.contains(valueOf)) {
                        // After a removal the count and index both step back, so the same index is
                        // checked again with the shorter map: for values [a, b, c] and of = {a,
                        // b}, a and b go and c stays.
                        arrayMap2.removeAt(i3);
                        i--;
                        i3--;
                        i2 = 1;
                    }
                }
                if (i2 != 0) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
        }
    }

    @Override
    public final boolean retainAll(Collection of) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                boolean z;
                ArrayMap2 arrayMap2 = (ArrayMap2) this.source;
                // Mirror of removeAll: entries whose value is not in of are removed, with the same
                // step back after each removal.
                int i = arrayMap2.count;
                int i2 = 0;
                for (int i3 = 0; i3 < i; i3++) {
                    Object valueOf = arrayMap2.valueAt(i3);
                    if (!of.contains(valueOf)) {
                        arrayMap2.removeAt(i3);
                        i--;
                        i3--;
                        i2 = 1;
                    }
                }
                if (i2 != 0) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return ((Object[]) this.source).length;
            default:
                return ((ArrayMap2) this.source).count;
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (kind) {
            case 0:
                return CollectionHelpers.toArray(this, array);
            default:
                ArrayMap2 arrayMap2 = (ArrayMap2) this.source;
                int i = arrayMap2.count;
                // Too small an array is replaced by a new one of the same component type with
                // exactly count slots.
                if (array.length < i) {
                    Class componentType = array.getClass().getComponentType();
                    array = (Object[]) Array.newInstance(componentType, i);
                }
                for (int i2 = 0; i2 < i; i2++) {
                    Object valueOf = arrayMap2.valueAt(i2);
                    array[i2] = valueOf;
                }
                // When the array is longer, the slot after the last value is set to null to mark
                // the end: count 2 in a length-5 array nulls array[2].
                if (array.length > i) {
                    array[i] = null;
                }
                return array;
        }
    }

    @Override
    public final Object[] toArray() {
        switch (kind) {
            case 0:
                // Copies into a plain Object[] whatever the runtime type of the wrapped array.
                Object[] copyOf = Arrays.copyOf((Object[]) this.source, ((Object[]) this.source).length, Object[].class);
                return copyOf;
            default:
                ArrayMap2 arrayMap2 = (ArrayMap2) this.source;
                Object[] objArr = new Object[arrayMap2.count];
                int i = 0;
                int length = objArr.length;
                while (i < length) {
                    Object obj = arrayMap2.valueAt(i);
                    objArr[i] = obj;
                    i++;
                }
                return objArr;
        }
    }
}
