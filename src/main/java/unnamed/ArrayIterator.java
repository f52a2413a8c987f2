/*
 * Walks a fixed Object array from the first slot to the last, using the public index field as the
 * next slot to return. Removal is refused because the iteration is read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    public int index;
    public final Object[] array;

    public ArrayIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        try {
            Object[] array = this.array;
            int i = index;
            // index is advanced before the array access, so a successful call leaves it one past
            // the returned element.
            index = i + 1;
            return array[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the early increment, so after running off the end index equals array.length
            // again and hasNext keeps returning false.
            --index;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
