/*
 * A set view over the keys of an ArrayMap2 that holds no data of its own: queries, removal and
 * iteration read or change the map directly, so any change appears in both. Adding is refused
 * because a key cannot enter the map without a value.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {

    public final ArrayMap2 map;

    public MapKeySet(ArrayMap2 map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (this.map.size == set.size() && this.map.containsAllKeys(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The sum of key hash codes, with null counted as 0, which is the Set.hashCode rule, so it
        // matches other sets holding the same keys.
        ArrayMap2 arrayMap2 = this.map;
        int i = 0;
        for (int i2 = arrayMap2.size - 1; i2 >= 0; i2--) {
            Object obj = arrayMap2.keyAt(i2);
            i += obj == null ? 0 : obj.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new SourceIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        ArrayMap2 arrayMap2 = this.map;
        int d = arrayMap2.indexOfKey(obj);
        if (d >= 0) {
            arrayMap2.removeAt(d);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        ArrayMap2 arrayMap2 = this.map;
        int i = arrayMap2.size;
        // If the array is too small, a new one of the same component type is allocated. If it is
        // larger, the slot after the last key is set to null; for example, 2 keys in a length-4
        // array give [k0, k1, null, old value].
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMap2.keyAt(i2);
        }
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        ArrayMap2 arrayMap2 = this.map;
        int i = arrayMap2.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMap2.keyAt(i2);
        }
        return objArr;
    }
}
